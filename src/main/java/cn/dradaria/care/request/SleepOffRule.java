/*
 * Wraps one interval object, so the JSON nests the start and end times under an interval key.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

/**
 * The time span in which the watch sleeps.
 */
public class SleepOffRule {
    @Expose
    private SleepOffInterval interval;

    public SleepOffInterval getInterval() {
        return interval;
    }

    public void setInterval(SleepOffInterval interval) {
        this.interval = interval;
    }

    /**
     * Static nested, so Gson can create it without an outer instance. Both times are plain
     * strings, passed through with no parsing or checks here.
     */
    public static class SleepOffInterval {
        @Expose
        private String startTime;
        @Expose
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
