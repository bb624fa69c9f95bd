package unnamed;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.core.Observable;

/**
 * A screen's lifecycle as seen by presenters and request helpers (the base activities implement it).
 */
public interface LifecycleSubject<E> extends LifecycleProvider<E> {

    /**
     * Completes a stream when the given event arrives.
     */
    default <T> LifecycleTransformer<T> untilEvent(E event) {
        return bindUntilEvent(event);
    }

    /**
     * Ends the request with the given lifecycle.
     */
    default <T> Observable<T> bind(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return source.compose(lifecycle.<T>bindToLifecycle());
    }

    /**
     * Binds a request to this lifecycle through the given request helper.
     */
    default <T> Observable<T> applyLifecycle(Observable<T> source, LifecycleSubject2<E> helper) {
        return helper.bind(source, this);
    }
}
