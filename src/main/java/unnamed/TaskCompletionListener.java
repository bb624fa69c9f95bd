/*
 * Completion listener that forwards each finished task to a wrapped listener on the supplied
 * executor. Delivery runs under a private lock and is skipped when the listener is null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCompletionListener<TResult> implements  OnCompleteListener2<TResult> {
    /**
     * Serialises deliveries, so two completions running on a multi-threaded executor never call
     * the listener at the same time.
     */
    private final Object lock = new Object();
    private  OnCompleteListener<TResult> listener;

    Executor executor;
    TaskCompletionListener(Executor executor,OnCompleteListener<TResult> listener){
        this.listener =listener;
        this.executor = executor;
    }

    @Override
    final  public void onComplete(final Task<TResult> task) {
       executor.execute(new Runnable() {
           @Override
           public final void run() {
               synchronized(lock) {
                   if (listener != null) {
                       listener.onComplete(task);
                   }
               }
           }
       });
    }
}
