/*
 * Another name for BaseObservable of value type V, with no extra methods.
 */
package unnamed;

public interface ValueObservable<V> extends BaseObservable<V> {}
