/*
 * Blocks a non-UI thread until a Task completes, then returns its result through
 * TaskHelper.getResult; call runs a Callable on the default task executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class TaskAwaiter {
    private static TaskHelper taskExecutor = new TaskHelper();

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        TaskHelper.checkNotMainThread("await must not be called on the UI thread");

        // A finished task needs no waiting
        if (task.isComplete())
            return TaskHelper.getResult(task);

        // Block until the registered awaiter is released
        TaskHelper.Awaiter<TResult> adapter = new TaskHelper.Awaiter<>();
        // Registered for both success and failure, so either outcome can release the wait below.
        task.addOnSuccessListener(adapter).addOnFailureListener(adapter);
        adapter.latch.await();

        return TaskHelper.getResult(task);
    }

    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        return taskExecutor.callInExecutor(TaskExecutors.getDefault(), callable);
    }
}
