package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Joins rb0 with ScheduledFuture, so implementations must provide both sets of methods.
 */
public interface ScheduledTaskFuture<V> extends rb0<V>, ScheduledFuture<V> {
}
