/*
 * Condition that returns the caller's earliest flag unchanged as its answer.
 */
package app.strategy;

/**
 * 不作任何对于外部参数的处理
 */
public class PassThroughCondition extends Condition {

	@Override
	public boolean isSatisfied(boolean earliest) {
		return earliest;
	}

}
