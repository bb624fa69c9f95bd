/*
 * Thread that carries one InternalThreadLocalMap through final accessors; it is null until
 * setHolder is called.
 */
package unnamed;

import io.netty.util.internal.InternalThreadLocalMap;

public class TrackedThread extends Thread {
    private InternalThreadLocalMap holder;

    public final void setHolder(final InternalThreadLocalMap holder) {
        this.holder = holder;
    }

    public final InternalThreadLocalMap getHolder() {
        return this.holder;
    }
}
