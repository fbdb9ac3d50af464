/*
 * Condition whose isSatisfied returns true whatever the earliest flag is.
 */
package app.strategy;

public class AlwaysTrueCondition extends Condition {

	@Override
	public boolean isSatisfied(boolean earliest) {
		return true;
	}

}
