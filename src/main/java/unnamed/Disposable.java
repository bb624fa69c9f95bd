/*
 * Re-declares the RxJava disposable contract under this package's own type name.
 */
package unnamed;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
  boolean isDisposed();

  void dispose();
}
