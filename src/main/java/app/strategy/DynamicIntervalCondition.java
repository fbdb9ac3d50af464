/*
 * Condition whose interval is read from IntervalPolicy on every check, so policy changes apply at
 * once; validity is delegated to the policy.
 */
package app.strategy;

public class DynamicIntervalCondition extends Condition {
	
	private SessionRecord state;
	
	private IntervalPolicy config;
	
	public DynamicIntervalCondition(SessionRecord state, IntervalPolicy config) {
		this.state = state;
		this.config = config;
	}

	@Override
	public boolean isSatisfied(boolean earliest) {
		final long now = System.currentTimeMillis();
		long intervalMillis = config.getIntervalMillis();
		
		return now - state.lastTime >= intervalMillis;
	}
	
	@Override
	public boolean isValid() {
		return config.isValid();
	}

}
