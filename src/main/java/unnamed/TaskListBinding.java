/*
 * Holds the empty text, list and add button of the task list layout, found by id under its
 * LinearLayout root. The lookups are not checked, so a field is null when the layout lacks that
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * View binding of fragment_task_list.
 */
public final class TaskListBinding {
    private final LinearLayout rootView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final Button addButton;

    private TaskListBinding(View root) {
        rootView = (LinearLayout) root;
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        addButton = root.findViewById(R.id.add_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaskListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaskListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and addView attaches the root when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskListBinding bind(View root) {
        return new TaskListBinding(root);
    }
}
