package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Joins netty's Future with ScheduledFuture, so implementations must provide both sets of methods.
 */
public interface ScheduledTaskFuture<V> extends io.netty.util.concurrent.Future<V>, ScheduledFuture<V> {
}
