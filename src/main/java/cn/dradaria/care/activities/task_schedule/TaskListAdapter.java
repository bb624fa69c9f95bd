package cn.dradaria.care.activities.task_schedule;

import android.content.Context;

import cn.dradaria.care.bean.TaskInfo;

import java.util.List;

/**
 * The task page's list of the child's tasks; it shows them as TaskAdapter does.
 */
public class TaskListAdapter extends TaskAdapter {
    public TaskListAdapter(Context context, List<TaskInfo> data) {
        super(context, data);
    }
}
