/*
 * Inflates activity_create_task and keeps its three task-kind views as fields for the screen. The
 * constructor is private, so the static inflate and bind methods are the only ways to get an
 * instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_create_task.
 */
public final class CreateTaskBinding {
    private final LinearLayout rootView;
    public final TextView habitLayout;
    public final TextView dailyLayout;
    public final TextView customizeLayout;

    private CreateTaskBinding(View root) {
        // The root must be a LinearLayout or this cast throws. The findViewById results below are
        // not checked, so a missing id leaves its field null.
        rootView = (LinearLayout) root;
        habitLayout = root.findViewById(R.id.cl_task_habit);
        dailyLayout = root.findViewById(R.id.cl_task_daily);
        customizeLayout = root.findViewById(R.id.cl_task_customize);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CreateTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreateTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateTaskBinding bind(View root) {
        return new CreateTaskBinding(root);
    }
}
