package cn.dradaria.care.response;

import cn.dradaria.care.bean.MonthlyTaskStatistics;

import java.util.List;

import unnamed.SerializedField;

/**
 * Monthly statistics reply; unlike the today variant, data is a list of entries.
 */
public class MonthlyTaskStatisticsResponse extends BaseTaskStatisticsResponse {

    @SerializedField
    private List<MonthlyTaskStatistics> data;

    public List<MonthlyTaskStatistics> getData() {
        return data;
    }

    public void setData(List<MonthlyTaskStatistics> data) {
        this.data = data;
    }
}
