package unnamed;

/**
 * Source that carries a key fixed at construction.
 */
public abstract class KeyedObservable<K, T> extends ObservableSource<T> {
    final K key;

    protected KeyedObservable(K key) {
        this.key = key;
    }
}
