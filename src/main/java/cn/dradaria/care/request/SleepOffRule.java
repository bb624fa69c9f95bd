package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * The time span in which the watch sleeps.
 */
public class SleepOffRule {
    @SerializedField
    private SleepOffInterval interval;

    public SleepOffInterval getInterval() {
        return interval;
    }

    public void setInterval(SleepOffInterval interval) {
        this.interval = interval;
    }

    public static class SleepOffInterval {
        @SerializedField
        private String startTime;
        @SerializedField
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
