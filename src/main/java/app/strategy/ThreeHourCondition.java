/*
 * Condition satisfied once 3 hours (10,800,000 ms) have elapsed since the session record's
 * lastTime; earliest is ignored.
 */
package app.strategy;

/**
 * 3小时触发条件
 */
public class ThreeHourCondition extends Condition {
	
	private final long intervalMillis = 3 * 60 * 60 * 1000;
	
	private SessionRecord state;

	public ThreeHourCondition(SessionRecord state) {
		this.state = state;
	}

	@Override
	public boolean isSatisfied(boolean earliest) {
		final long now = System.currentTimeMillis();
		
		return now - state.lastTime >= intervalMillis;
	}

}
