package unnamed;

import io.reactivex.rxjava3.functions.Function;

/**
 * The RxJava function that map and flatMap apply to each value, and that updates a DataStore.
 */
public interface DataStoreTransform<T, R> extends Function<T, R> {
}
