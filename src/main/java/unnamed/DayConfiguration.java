/*
 * Wakeup rule that takes its off and on durations from two strategy objects, returning 0 when a
 * strategy is unset. createDefault installs a fixed off strategy and a ranged on strategy.
 */
package unnamed;

import android.content.Context;

public class DayConfiguration extends WakeupRule {
    public static DayConfiguration createDefault() {
        DayConfiguration config = new DayConfiguration();
        config.setOffStrategy(new FixedStrategy(180L));
        config.setOnStrategy(new RangeStrategy(900L, 3900L, 600L));
        return config;
    }

    @Override
    public long getOffDuration(Context context) {
        if (PushDeviceUtils.isScreenOff(context) && PushDeviceUtils.isNubiaDevice(context)) {
            return offStrategy == null ? 0 : offStrategy.getOffDuration();
        }
        return offStrategy == null ? 0 : offStrategy.getOffDuration();
    }

    @Override
    public long getOnDuration(Context context) {
        // When the screen is off and the PushDeviceUtils device check passes, the on duration also
        // comes from offStrategy, so onStrategy is not consulted in that case.
        if (PushDeviceUtils.isScreenOff(context) && PushDeviceUtils.isNubiaDevice(context)) {
            return offStrategy == null ? 0 : offStrategy.getOnDuration();
        }
        return onStrategy == null ? 0 : onStrategy.getOnDuration();
    }

    @Override
    public String toString() {
        return "DayConfiguration{" +
                "offStrategy=" + offStrategy +
                ", onStrategy=" + onStrategy +
                '}';
    }
}
