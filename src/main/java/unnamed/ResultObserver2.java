/*
 * Callback interface with complete, error, subscribe and success events for a typed result.
 */
package unnamed;

public interface ResultObserver2<T> {
    void onComplete();
    void onError(Throwable error);
    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable handle);
    void onSuccess(T result);
}
