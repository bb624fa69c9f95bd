/*
 * Declares a no-argument Callback interface; loading this class constructs a CallbacksInitializer.
 */
package unnamed;

public abstract class Callbacks {

  static {
    new CallbacksInitializer();
  }

  public interface Callback {

    void run();

  }
}
