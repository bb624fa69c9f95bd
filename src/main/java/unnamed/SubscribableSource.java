/*
 * A source that an RxJava Observer subscribes to in order to receive values of T.
 */
package unnamed;

public interface SubscribableSource<T> {
    void subscribe(io.reactivex.rxjava3.core.Observer<? super T> observer);
}
