package unnamed;

import android.annotation.SuppressLint;

/**
 * Base class for handlers that accept an input, optionally with metadata.
 *
 * @param <I> the type of the input to the {@link ResultHandler}
 */
public abstract class ResultHandler<I> {

  /**
   * Hands the input on without metadata.
   *
   * @param input the input to be handled
   */
  public void deliver(@SuppressLint("UnknownNullness") I input) {
    // Metadata is always null on this path, so implementations of handleResult must accept a null
    // second argument.
    handleResult(input, null);
  }

  /**
   * Handles the input along with the given {@link ResultMetadata}.
   *
   * @param input the input to be handled
   * @param resultMetadata the metadata, may be null
   */
  public abstract void handleResult(@SuppressLint("UnknownNullness") I input, ResultMetadata resultMetadata);

  public abstract void reset();
}
