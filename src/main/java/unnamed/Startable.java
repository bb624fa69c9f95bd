/*
 * Single-method contract for objects that can be told to start.
 */
package unnamed;

public interface Startable {
  void start();
}
