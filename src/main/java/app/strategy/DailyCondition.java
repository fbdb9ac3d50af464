/*
 * Condition satisfied once at least 24 hours (86,400,000 ms) have passed since the session
 * record's lastTime; earliest is ignored.
 */
package app.strategy;

/**
 * 默认触发间隔为24小时的条件，用于每日检测触发
 */
public class DailyCondition extends Condition {
	
	private long intervalMillis = 24 * 3600 * 1000;
	
	private SessionRecord state;

	public DailyCondition(SessionRecord state) {
		this.state = state;
	}

	@Override
	public boolean isSatisfied(boolean earliest) {
		long now = System.currentTimeMillis();
		
		return now - state.lastTime >= intervalMillis;
	}

}
