/*
 * Binds each task's name, description and points into an item_task row of a RecyclerView. Taps go
 * to one listener with the row's current position and the task bound to that row. The list is
 * replaced through setData.
 */
package cn.dradaria.care.activities.task_schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.TaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The child's tasks: name, description and points; a tap reports the task.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, TaskInfo data);
    }

    private final Context context;
    private List<TaskInfo> data;
    private OnItemClickListener listener;

    public TaskAdapter(Context context, List<TaskInfo> data) {
        this.context = context;
        setData(data);
    }

    public void setData(List<TaskInfo> data) {
        // Null becomes an empty list. Nothing is notified here, so after replacing the data the
        // caller must notify the adapter for the rows to change.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskHolder holder, int position) {
        TaskInfo task = data.get(position);
        holder.nameText.setText(task.getName());
        holder.descText.setText(task.getDescription());
        // The points are turned into text first, because TextView.setText with an int would treat
        // it as a string resource ID.
        holder.pointsText.setText(String.valueOf(task.getPoints()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it follows later moves and is -1
                // (NO_POSITION) once the row is gone. The task is the one captured at bind time,
                // not re-read from the list.
                listener.onItemClick(v, holder.getAdapterPosition(), task);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks the three text views up once per row view, so binding only sets text.
     */
    static class TaskHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView descText;
        final TextView pointsText;

        TaskHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.task_name);
            descText = itemView.findViewById(R.id.task_desc);
            pointsText = itemView.findViewById(R.id.task_points);
        }
    }
}
