/*
 * Callback that receives a primitive long, so no boxing to Long is needed.
 */
package unnamed;

public interface LongCallback {

    void accept(long value);

}
