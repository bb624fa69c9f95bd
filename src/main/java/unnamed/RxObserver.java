/*
 * Adapts RxJava's subscription callback to the app's own Disposable type and gives onComplete an
 * empty default. Subclasses still implement onNext and onError.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;

/**
 * An RxJava observer whose subscription arrives as the app's Disposable.
 */
public abstract class RxObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        // The wrapper forwards both calls to RxJava's disposable, so disposing it cancels the
        // upstream subscription.
        onSubscribe(new Disposable() {
            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }

            @Override
            public void dispose() {
                d.dispose();
            }
        });
    }

    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
