package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Immutable pair of a non-null value and a timestamp in a given TimeUnit.
 */
public final class Timed<T> {
    final T value;

    final long time;

    final TimeUnit unit;

    /**
     * Construct a Timed with the given value and timestamp.
     * @param value the value to store, not null
     * @param time the time in the given unit
     * @param unit the time unit of the given time
     */
    public Timed(T value, long time, TimeUnit unit) {
        this.value = Objects.requireNonNull(value, "value is null");
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> d = (Timed<?>) o;
            // Time and unit are compared as stored, so 1 SECONDS does not equal 1000 MILLISECONDS.
            return Objects.equals(value, d.value) && time == d.time && Objects.equals(unit, d.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The constructor rejects a null value, so no null check is needed here.
        int h = value.hashCode();
        h = h * 31 + (int)(time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
