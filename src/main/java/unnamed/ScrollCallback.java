/*
 * Callback that receives a scroll change with its source, a float and a flag.
 */
package unnamed;

public interface ScrollCallback<S> {
    void onScrollChanged(S s, float f, boolean z);
}
