/*
 * Builds the default night WakeupRule: a fixed off strategy and a ranged on strategy, both set on
 * an anonymous subclass that reads them back.
 */
package unnamed;

import android.content.Context;

/**
 * The night rule until the server sends one: longer waits than by day, as the phone is idle.
 */
public final class NightRuleFactory {
    private NightRuleFactory() {
    }

    public static WakeupRule createDefault() {
        WakeupRule rule = new WakeupRule() {
            @Override
            public long getOffDuration(Context context) {
                // The strategy fields are read on each call, so a later setOffStrategy or
                // setOnStrategy changes the result, and a strategy that is not set yields 0.
                return offStrategy == null ? 0 : offStrategy.getOffDuration();
            }

            @Override
            public long getOnDuration(Context context) {
                return onStrategy == null ? 0 : onStrategy.getOnDuration();
            }

            @Override
            public String toString() {
                return "NightConfiguration{offStrategy=" + offStrategy + ", onStrategy=" + onStrategy + '}';
            }
        };
        rule.setOffStrategy(new FixedStrategy(600L));
        rule.setOnStrategy(new RangeStrategy(1800L, 7200L, 1200L));
        return rule;
    }
}
