/*
 * Runs every registered Callback in turn on the calling thread; the copy-on-write list lets
 * listeners be added or removed while a pass is running.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry extends Callbacks {
    private static final List<Callback> listeners = new CopyOnWriteArrayList<>();
    public static void notifyListeners() {
        // Iterates a snapshot, so listeners added mid-pass wait for the next call, and an
        // exception thrown by one stops the rest.
        for (Callback item : listeners) {
            item.run();
        }
    }
}
