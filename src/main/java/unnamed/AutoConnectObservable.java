package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;

/**
 * An observable whose single connection can be shared between observers through
 * {@link ObservableRefCount}.
 *
 * @param <T> the value type of the sequence
 */
public abstract class AutoConnectObservable<T> extends Observable<T> {

    /**
     * Per ObservableRefCount, the source connects on the first subscriber and disconnects when the
     * last one leaves.
     */
    public Observable<T> autoConnect() {
        return RxPlugins.onAssembly(new ObservableRefCount<>(this));
    }

    public abstract void disconnect();
    public abstract void subscribeActual(Consumer<? super Disposable> connection);
}
