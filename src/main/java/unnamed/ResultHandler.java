package unnamed;

import android.annotation.SuppressLint;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Base class for handlers that accept an input, optionally with metadata.
 *
 * @param <I> the type of the input to the {@link ResultHandler}
 */
public abstract class ResultHandler<I> extends ActivityResultLauncher<I> {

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
   * Handles the input along with the given {@link ActivityOptionsCompat}.
   *
   * @param input the input to be handled
   * @param resultMetadata the metadata, may be null
   */
  public abstract void handleResult(@SuppressLint("UnknownNullness") I input, ActivityOptionsCompat resultMetadata);

  public abstract void reset();

  @Override
  public void launch(I input, ActivityOptionsCompat options) {
    handleResult(input, options);
  }

  @Override
  public void unregister() {
    reset();
  }

  /**
   * The handler of a registered activity-result launcher: deliver launches it, reset
   * unregisters it.
   */
  public static <I> ResultHandler<I> of(ActivityResultLauncher<I> launcher) {
    return new ResultHandler<I>() {
      @Override
      public void handleResult(I input, ActivityOptionsCompat resultMetadata) {
        launcher.launch(input, resultMetadata);
      }

      @Override
      public void reset() {
        launcher.unregister();
      }

      @Override
      public ActivityResultContract<I, ?> getContract() {
        return launcher.getContract();
      }
    };
  }
}
