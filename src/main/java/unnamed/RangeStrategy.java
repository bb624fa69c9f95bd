package unnamed;

/**
 * Heartbeat waits from min to max seconds, growing by step: min while idle, max at the most.
 */
public class RangeStrategy implements WakeupRule.Strategy {
    private final long min;
    private final long max;
    private final long step;

    public RangeStrategy(long min, long max, long step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }

    @Override
    public long getOffDuration() {
        return min;
    }

    @Override
    public long getOnDuration() {
        return max;
    }

    @Override
    public String toString() {
        return "Range{" + min + ".." + max + " step " + step + "}";
    }
}
