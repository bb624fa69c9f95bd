package cn.dradaria.care.response;

import cn.dradaria.care.bean.ToadayTaskStatistics;

import unnamed.SerializedField;

/**
 * Today's statistics reply; data is a single ToadayTaskStatistics object, not a list.
 */
public class TodayTaskStatisticsResponse extends BaseTaskStatisticsResponse {

    @SerializedField
    private ToadayTaskStatistics data;

    public ToadayTaskStatistics getData() {
        return data;
    }

    public void setData(ToadayTaskStatistics data) {
        this.data = data;
    }
}
