package cn.dradaria.care.response;

import java.util.Map;

import com.google.gson.annotations.Expose;

/**
 * Points earned on each day of the last week, by day label, in day order.
 */
public class WeeklyTaskStatisticsResponse extends BaseTaskStatisticsResponse {
    @Expose
    private Map<String, Integer> data;

    public Map<String, Integer> getData() {
        return data;
    }
}
