/*
 * Shows task templates in item_task rows. Each row's title and description come from string
 * resources named after the template's code, looked up at bind time, and its default difficulty is
 * shown as points. A row tap passes the view, the current adapter position and the template to the
 * listener, if one is set. setData only swaps the list and does not notify the view.
 */
package cn.dradaria.care.activities.task_schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.TaskTemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Task templates of one type, each by its title (task_template_title_CODE); a tap reports it.
 */
public class TaskTemplateAdapter extends RecyclerView.Adapter<TaskTemplateAdapter.TemplateHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, TaskTemplateInfo data);
    }

    private final Context context;
    private List<TaskTemplateInfo> data;
    private OnItemClickListener listener;

    public TaskTemplateAdapter(Context context, List<TaskTemplateInfo> data) {
        this.context = context;
        setData(data);
    }

    public void setData(List<TaskTemplateInfo> data) {
        // A null list becomes an empty one, so counting and binding never meet null; any other
        // list is kept as given, not copied.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateHolder(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        TaskTemplateInfo template = data.get(position);
        // getIdentifier returns 0 when no such string exists; for code abc the title is looked up
        // as task_template_title_abc.
        int title = context.getResources().getIdentifier("task_template_title_" + template.getCode(), "string", context.getPackageName());
        int desc = context.getResources().getIdentifier("task_template_desc_" + template.getCode(), "string", context.getPackageName());
        // With no title resource the raw code is shown. With no description resource the text is
        // set to empty, which also clears text left in a recycled row.
        holder.nameText.setText(title == 0 ? template.getCode() : context.getString(title));
        holder.descText.setText(desc == 0 ? "" : context.getString(desc));
        holder.pointsText.setText(String.valueOf(template.getDefaultDifficulty()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it follows moves since binding, while the
                // template is the one captured when the row was bound.
                listener.onItemClick(v, holder.getAdapterPosition(), template);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class TemplateHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView descText;
        final TextView pointsText;

        TemplateHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.task_name);
            descText = itemView.findViewById(R.id.task_desc);
            pointsText = itemView.findViewById(R.id.task_points);
        }
    }
}
