package app.strategy;

/**
 * 动态间隔策略: 触发间隔及其有效性由策略提供, 每次判断时读取
 */
public interface IntervalPolicy {

	/**
	 * 当前触发间隔(毫秒)
	 */
	long getIntervalMillis();

	/**
	 * 策略是否仍有效
	 */
	boolean isValid();

}
