/*
 * Keeps one static holder shared by all callers; current() returns whatever that holder's b()
 * gives, typed as ThreadState.
 */
package unnamed;

public final class ThreadLocalStore {
    private static final io.netty.util.concurrent.b<ThreadState> threadLocal = new io.netty.util.concurrent.b<ThreadState>();

    public static ThreadState current() {
        return threadLocal.b();
    }

}
