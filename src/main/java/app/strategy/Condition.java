/*
 * Base trigger condition: isSatisfied and isValid both return true unless overridden.
 */
package app.strategy;

public class Condition {
	
	/**
	 * 是否满足触发条件,判断依据取决于外界参数和自身状态
	 */
	public boolean isSatisfied(boolean earliest) {
		return true;
	}
	
	/**
	 * 是否还有效,如条件中有时间阈值,则超出阈值返回false
	 */
	public boolean isValid() {
		return true;
	}

}
