/*
 * Condition whose clock starts at construction: it stays valid, and unsatisfied, until
 * durationMillis milliseconds pass.
 */
package app.strategy;

/**
 * 超时条件
 */
public class TimeoutCondition extends Condition {
	
	private long startTime = 0;
	
	private long durationMillis;
	
	/**
	 * 超时阈值时间(毫秒数)
	 */
	public TimeoutCondition(int durationMillis) {
		// The int widens to long; e.g. 5000 flips both checks five seconds after construction.
		this.durationMillis = durationMillis;
		this.startTime = System.currentTimeMillis();
	}

	@Override
	public boolean isSatisfied(boolean earliest) {
		long now = System.currentTimeMillis();
		return now - startTime >= durationMillis;
	}

	@Override
	public boolean isValid() {
		long now = System.currentTimeMillis();
		return now - startTime < durationMillis;
	}

}
