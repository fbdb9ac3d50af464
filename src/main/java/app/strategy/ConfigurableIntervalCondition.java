/*
 * Condition that fires once the shared session record's lastTime is at least a configured interval
 * in the past; the earliest flag is ignored.
 */
package app.strategy;

/**
 * 可配置间隔的触发条件
 */
public class ConfigurableIntervalCondition extends Condition {
	
	private static long minIntervalMillis = 90 * 1000;
	
	private static long maxIntervalMillis = 24 * 3600 * 1000;
	
	private long intervalMillis;
	
	private SessionRecord state;
	
	/**
	 * 触发间隔时间
	 */
	public ConfigurableIntervalCondition(SessionRecord state, long intervalMillis) {
		super();
		
		this.state = state;
		
		this.setIntervalMillis(intervalMillis);
	}

	@Override
	public boolean isSatisfied(boolean earliest) {
		long now = System.currentTimeMillis();
		
		return now - state.lastTime >= intervalMillis;
	}
	
	public void setIntervalMillis(long intervalMillis) {
		// Values outside 90 seconds to 24 hours fall back to the 90-second minimum, e.g. 60000
		// becomes 90000.
		if(intervalMillis < minIntervalMillis || intervalMillis > maxIntervalMillis) {
			this.intervalMillis = minIntervalMillis;
			
			return;
		}
		
		this.intervalMillis = intervalMillis;
	}

}
