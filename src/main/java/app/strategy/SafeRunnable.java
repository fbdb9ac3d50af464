/*
 * Runnable whose run calls the subclass's execute and prints, rather than propagates, any
 * Throwable.
 */
package app.strategy;

/**
 * 一个安全的Runnable
 */
public abstract class SafeRunnable implements Runnable {

	@Override
	public void run() {
		try {
			execute();
		} catch (Throwable t) {
			if(t != null) {
				t.printStackTrace();
			}
		}
	}
	
	public abstract void execute();

}
