/*
 * Condition satisfied only while NetworkUtils reports the stored Android Context as connected;
 * earliest is ignored.
 */
package app.strategy;

import android.content.Context;

/**
 * 网络触发条件
 */
public class ConnectivityCondition extends Condition {
	
	private Context context = null; 
	
	public ConnectivityCondition(Context context) {
		this.context = context;
	}

	@Override
	public boolean isSatisfied(boolean earliest) {
		return NetworkUtils.isConnected(context);
	}

}
