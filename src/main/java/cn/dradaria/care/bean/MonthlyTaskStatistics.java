package cn.dradaria.care.bean;

import unnamed.SerializedField;

public class MonthlyTaskStatistics {
    @SerializedField
    private String taskName;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
