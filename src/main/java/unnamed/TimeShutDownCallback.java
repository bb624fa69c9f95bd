/*
 * Declares one hook through which an implementer receives a TimeShutDownActivity instance.
 */
package unnamed;

import cn.dradaria.care.activities.timing_shutdown.TimeShutDownActivity;

public interface TimeShutDownCallback{
    void bindActivity(TimeShutDownActivity activity);
}
