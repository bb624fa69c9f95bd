/*
 * Base Flowable subscriber that keeps its one upstream Subscription in an AtomicReference.
 * onSubscribe stores only the first subscription, through EndConsumerHelper.setOnce, and then
 * requests unbounded items; a second subscription is cancelled. Disposing swaps in the CANCELLED
 * marker, which isDisposed checks. Subclasses supply onNext, onError and onComplete.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    final AtomicReference<Subscription> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnce(subscription, s, getClass())) {
            requestMax();
        }
    }

    /**
     * Cancels the upstream subscription.
     */
    protected final void cancel() {
        dispose();
    }

    /**
     * Requests Long.MAX_VALUE elements from upstream.
     */
    protected void requestMax() {
        // This throws a NullPointerException if it is called before onSubscribe has stored a
        // subscription.
        subscription.get().request(Long.MAX_VALUE);
    }

    /**
     * Cancels the upstream subscription atomically.
     */
    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    /**
     * Returns true if the upstream subscription has been cancelled.
     */
    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
}
