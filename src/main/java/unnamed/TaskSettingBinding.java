/*
 * Exposes the reminder switch image, the reminder time row and its text, and the save button of
 * the task setting layout, looked up by id once in the constructor. The lookups are unchecked, so
 * a field is null when its id is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_task_setting.
 */
public final class TaskSettingBinding {
    private final LinearLayout rootView;
    /**
     * The switch is an ImageView, so it carries no checked state of its own; the screen decides
     * what it shows.
     */
    public final ImageView taskReminderSwitch;
    public final LinearLayout clTaskReminderTime;
    public final TextView tvReminderTime;
    public final Button btnSave;

    private TaskSettingBinding(View root) {
        rootView = (LinearLayout) root;
        taskReminderSwitch = root.findViewById(R.id.task_reminder_switch);
        clTaskReminderTime = root.findViewById(R.id.cl_task_reminder_time);
        tvReminderTime = root.findViewById(R.id.tv_reminder_time);
        btnSave = root.findViewById(R.id.btn_save);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaskSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaskSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_task_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskSettingBinding bind(View root) {
        return new TaskSettingBinding(root);
    }
}
