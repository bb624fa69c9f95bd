/*
 * Maps one monthly task entry from JSON; only the task's name is read.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class MonthlyTaskStatistics {
    @Expose
    private String taskName;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
