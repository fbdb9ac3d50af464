/*
 * Condition satisfied once at least 15 seconds have elapsed since the shared session record's
 * lastTime; earliest is ignored.
 */
package app.strategy;

/**
 * 15秒触发条件
 */
public class ShortIntervalCondition extends Condition {
	
	private final long intervalMillis = 15 * 1000;
	
	private SessionRecord state;

	public ShortIntervalCondition(SessionRecord state) {
		this.state = state;
	}

	@Override
	public boolean isSatisfied(boolean earliest) {
		final long now = System.currentTimeMillis();
		
		return now - state.lastTime >= intervalMillis;
	}

}
