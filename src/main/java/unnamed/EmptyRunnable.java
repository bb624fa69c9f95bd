/*
 * A Runnable whose run method does nothing, for places needing a task.
 */
package unnamed;

public class EmptyRunnable implements Runnable {


	@Override
	public void run() {

	}
}
