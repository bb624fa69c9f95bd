package unnamed;

/**
 * Callback invoked when a {@link Task} completes.
 *
 * @param <TResult> The type of the Task result value.
 */
public interface OnCompleteListener2<TResult> {

  /**
   * Called when the task completes.
   *
   * @param task The completed task.
   */
  public void onComplete(Task<TResult> task);
}
