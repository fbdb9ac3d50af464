/*
 * Answers whether an active network exists and is connected; when nothing is active,
 * getActiveNetworkInfo returns null and the answer is false.
 */
package app.strategy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {

	/**
	 * 当前是否有已连接的网络
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

}
