package unnamed;

import org.json.JSONObject;

/**
 * Reads one heartbeat rule of the server's wakeup configuration: {"min":s,"max":s,"step":s} is a
 * range, {"interval":s} a fixed wait; anything else is no rule (null).
 */
public final class RuleParser {
    private RuleParser() {
    }

    public static WakeupRule.Strategy parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.has("min") && json.has("max")) {
            return new RangeStrategy(json.optLong("min"), json.optLong("max"), json.optLong("step"));
        }
        if (json.has("interval")) {
            return new FixedStrategy(json.optLong("interval"));
        }
        return null;
    }
}
