/*
 * Callback receiving each value, a completion signal, or an error.
 */
package unnamed;

public interface ResultObserver<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T value);
}
