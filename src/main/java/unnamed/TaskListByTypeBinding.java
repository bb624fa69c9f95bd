/*
 * Wraps the list of the tasks-by-type layout, found by id under a LinearLayout root. The lookup is
 * unchecked, so recyclerView is null if the layout lacks that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * View binding of activity_task_list_by_type.
 */
public final class TaskListByTypeBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private TaskListByTypeBinding(View root) {
        // The root must be a LinearLayout or the cast throws ClassCastException.
        rootView = (LinearLayout) root;
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaskListByTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaskListByTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent, when given, only provides layout params.
        // addView then attaches the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_task_list_by_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskListByTypeBinding bind(View root) {
        return new TaskListByTypeBinding(root);
    }
}
