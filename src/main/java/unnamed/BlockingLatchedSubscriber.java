/*
 * Flowable subscriber that is also a one-count latch: onComplete releases it, and blockingGet
 * waits on it before rethrowing any stored error or returning the stored value. Subclasses supply
 * onNext and onError, fill value or error, and may set done, which onSubscribe checks to cancel
 * the subscription it has just requested from.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

import org.reactivestreams.Subscription;

public abstract class BlockingLatchedSubscriber<T> extends CountDownLatch
        implements FlowableSubscriber<T> {

    T value;

    Throwable error;

    Subscription upstream;

    volatile boolean done;

    public BlockingLatchedSubscriber() {
        super(1);
    }

    public final T blockingGet() {
        // Waiting is skipped once the latch is released; verifyNonBlocking rejects the wait on
        // threads RxJava marks as non-blocking.
        if (getCount() != 0) {
            try {

                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // On interrupt, upstream is marked CANCELLED and cancelled before the wrapped
                // exception is thrown.
                Subscription s = upstream;
                upstream = SubscriptionHelper.CANCELLED;
                if (s != null) {
                    s.cancel();
                }

                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            if (!done) {
                s.request(Long.MAX_VALUE);
                // done may have been set while request ran, so it is checked again and the new
                // subscription cancelled.
                if (done) {
                    upstream = SubscriptionHelper.CANCELLED;
                    s.cancel();
                }
            }
        }
    }
}
