package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * RxJava's Observable under the app's name; its factory methods are Observable's.
 */
public abstract class ObservableSource<T> extends Observable<T> {
}
