/*
 * Wraps one list of tasks together with a total count for Gson mapping.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;

public class TaskListData implements Serializable {
    @Expose
    private List<TaskInfo> tasks;
    /**
     * Stored apart from tasks and not computed from its size, so the two values can differ.
     */
    @Expose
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
