/*
 * Declares cancel and a request operation that takes a long value.
 */
package unnamed;

public interface Subscription {

  void  cancel();

  void  request(long l);
}
