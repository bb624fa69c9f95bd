/*
 * Deprecated listener with paired onStart and onStop callbacks.
 */
package unnamed;

@Deprecated
public interface StateListener2 {
    void onStart();

    void onStop();
}
