/*
 * Wraps activity_customize_reminder. It holds a LinearLayout root and three rows (content, time,
 * repeat), each with a TextView showing its value, plus a button bar with save and delete. The
 * inflate overloads inflate and defer to bind, which passes the root to the constructor, where
 * every child is found by id without a null check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_customize_reminder.
 */
public final class ActivityCustomizeReminderBinding {
    private final LinearLayout rootView;
    public final LinearLayout clReminderContent;
    public final TextView tvReminderContent;
    public final LinearLayout clReminderTime;
    public final TextView tvReminderTime;
    public final LinearLayout clReminderRepeat;
    public final TextView tvReminderRepeat;
    public final LinearLayout layoutButtons;
    public final Button btnSave;
    public final Button btnDelete;

    /**
     * An id absent from the layout leaves its field null; nothing here throws for it.
     */
    private ActivityCustomizeReminderBinding(View root) {
        rootView = (LinearLayout) root;
        clReminderContent = root.findViewById(R.id.cl_reminder_content);
        tvReminderContent = root.findViewById(R.id.tv_reminder_content);
        clReminderTime = root.findViewById(R.id.cl_reminder_time);
        tvReminderTime = root.findViewById(R.id.tv_reminder_time);
        clReminderRepeat = root.findViewById(R.id.cl_reminder_repeat);
        // The field name and the id differ: tvReminderRepeat reads R.id.tv_repeat_period.
        tvReminderRepeat = root.findViewById(R.id.tv_repeat_period);
        layoutButtons = root.findViewById(R.id.layout_buttons);
        btnSave = root.findViewById(R.id.btn_save);
        btnDelete = root.findViewById(R.id.btn_delete);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomizeReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCustomizeReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view. addView does it when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_customize_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCustomizeReminderBinding bind(View root) {
        return new ActivityCustomizeReminderBinding(root);
    }
}
