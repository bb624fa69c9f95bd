package cn.dradaria.care.bean;

import java.io.Serializable;
import java.util.List;

import serialization.ApiField;

/**
 * total is stored apart from tasks, so it need not equal tasks.size(). Nothing here keeps them in
 * step.
 */
public class TaskListData implements Serializable {
    @ApiField
    private List<TaskInfo> tasks;
    @ApiField
    private int total;

    public List<TaskInfo> getTasks() {
        return this.tasks;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTasks(List<TaskInfo> tasks) {
        this.tasks = tasks;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
