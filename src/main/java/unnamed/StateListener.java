package unnamed;

/**
 * Callback methods for the start, stop and cancel of a Disposable. Each returns a boolean to the caller.
 */
public interface StateListener {

  boolean onStart(Disposable disposable);

  boolean onStop(Disposable disposable);

  boolean onCancel(Disposable disposable);

}
