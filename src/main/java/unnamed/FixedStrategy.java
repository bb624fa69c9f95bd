/*
 * Returns the one constructor-given wait as both the on and the off duration of
 * WakeupRule.Strategy, so a schedule built on it never changes with state.
 */
package unnamed;

/**
 * The same heartbeat wait, in seconds, whatever the state.
 */
public class FixedStrategy implements WakeupRule.Strategy {
    private final long seconds;

    public FixedStrategy(long seconds) {
        this.seconds = seconds;
    }

    @Override
    public long getOffDuration() {
        return seconds;
    }

    @Override
    public long getOnDuration() {
        return seconds;
    }

    @Override
    public String toString() {
        return "Fixed{" + seconds + "}";
    }
}
