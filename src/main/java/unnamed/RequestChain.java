package unnamed;

import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.core.Observable;

/**
 * Binds a request to a screen's lifecycle: the request ends when the lifecycle does
 * (rxlifecycle's bindToLifecycle).
 */
public final class RequestChain {

    private RequestChain() {
    }

    public static <T, E> Observable<T> bind(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return source.compose(lifecycle.<T>bindToLifecycle());
    }

    public static <T, E> Observable<T> bindLifecycle(Observable<T> source, LifecycleProvider<E> lifecycle) {
        return bind(source, lifecycle);
    }
}
