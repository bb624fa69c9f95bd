/*
 * Carries one ToadayTaskStatistics object as data. It shares the BaseTaskStatisticsResponse parent
 * with MonthlyTaskStatisticsResponse, whose data is a list instead.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ToadayTaskStatistics;

import com.google.gson.annotations.Expose;

public class TodayTaskStatisticsResponse extends BaseTaskStatisticsResponse {

    @Expose
    private ToadayTaskStatistics data;

    public ToadayTaskStatistics getData() {
        return data;
    }

    public void setData(ToadayTaskStatistics data) {
        this.data = data;
    }
}
