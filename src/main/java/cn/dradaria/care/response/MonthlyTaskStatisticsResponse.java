/*
 * Carries a list of MonthlyTaskStatistics as data. It extends BaseTaskStatisticsResponse, so it
 * shares that parent type with TodayTaskStatisticsResponse.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.MonthlyTaskStatistics;

import java.util.List;

import com.google.gson.annotations.Expose;

public class MonthlyTaskStatisticsResponse extends BaseTaskStatisticsResponse {

    @Expose
    private List<MonthlyTaskStatistics> data;

    public List<MonthlyTaskStatistics> getData() {
        return data;
    }

    public void setData(List<MonthlyTaskStatistics> data) {
        this.data = data;
    }
}
