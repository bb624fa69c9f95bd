/*
 * Callback that receives the finished Task holding a TResult.
 */
package unnamed;

public abstract interface OnCompleteListener<TResult>
{
  public abstract void onComplete(Task<TResult> task);
}
