/*
 * A plain holder that groups a data value, a lifecycle event subject, an ApiService and a
 * UserManager for subclasses to read.
 */
package unnamed;

public class LifecycleHolder < T, E> {
  protected T data;
  protected LifecycleSubject<E> eventSource;
  protected ApiService config;
  protected UserManager callback;

  public LifecycleHolder(T data, LifecycleSubject<E> eventSource,
      ApiService config, UserManager callback) {
    this.data = data;
    this.eventSource = eventSource;
    this.config = config;
    this.callback = callback;
  }
}
