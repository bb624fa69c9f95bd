package unnamed;

import android.content.Context;

/**
 * How long the push channel's heartbeat waits, in seconds, at one time of day: one strategy while
 * the screen is off, one while it is on. The server's configuration replaces them (setRule for
 * the screen-off part, mergeRule for the screen-on part).
 */
public abstract class WakeupRule {
    /** A choice of heartbeat waits in seconds. */
    public interface Strategy {
        long getOffDuration();

        long getOnDuration();
    }

    protected Strategy offStrategy;
    protected Strategy onStrategy;

    public void setOffStrategy(Strategy offStrategy) {
        this.offStrategy = offStrategy;
    }

    public void setOnStrategy(Strategy onStrategy) {
        this.onStrategy = onStrategy;
    }

    public void setRule(Strategy rule) {
        if (rule != null) {
            this.offStrategy = rule;
        }
    }

    public void mergeRule(Strategy rule) {
        if (rule != null) {
            this.onStrategy = rule;
        }
    }

    public abstract long getOffDuration(Context context);

    public abstract long getOnDuration(Context context);
}
