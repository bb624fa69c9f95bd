package unnamed;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * A disposable observer that only needs onNext; errors and completion are ignored unless
 * overridden.
 */
public abstract class DisposableObserverAdapter<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
