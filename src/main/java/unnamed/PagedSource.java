/*
 * Joins a fuseable queue of T with Disposable in one type and declares no members of its own.
 */
package unnamed;

public interface PagedSource<T> extends FuseableQueue<T>, Disposable {
}
