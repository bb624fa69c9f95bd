/*
 * Single-method interface for anything that can be started with start().
 */
package unnamed;

public interface Startable2 {
    void start();
}
