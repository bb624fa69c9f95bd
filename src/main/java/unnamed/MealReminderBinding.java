/*
 * Wraps the inflated activity_meal_reminder layout and exposes the meal reminder screen's views:
 * the clReminderLaunch and clReminderDinner rows with their time texts, the repeat row, the label
 * list, and the add-label, save and delete buttons. Screens call inflate, or bind on an existing
 * tree, and then reach each view through these fields instead of looking it up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * View binding of activity_meal_reminder.
 */
public final class MealReminderBinding {
    private final LinearLayout rootView;
    public final LinearLayout clContent;
    public final ImageView ivOnlyReminderLaunch;
    public final LinearLayout clReminderLaunch;
    public final TextView tvLaunchTime;
    public final LinearLayout clReminderDinner;
    public final TextView tvDinnerTime;
    public final LinearLayout clReminderRepeat;
    public final TextView tvRepeatPeriod;
    public final RecyclerView rvLabels;
    public final Button btnAddLable;
    public final Button btnSave;
    public final Button btnDelete;

    private MealReminderBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        rootView = (LinearLayout) root;
        // findViewById returns null for an id that is not in the layout, so a field is null when
        // the layout lacks that view.
        clContent = root.findViewById(R.id.cl_content);
        ivOnlyReminderLaunch = root.findViewById(R.id.iv_only_reminder_launch);
        clReminderLaunch = root.findViewById(R.id.cl_reminder_launch);
        tvLaunchTime = root.findViewById(R.id.tv_launch_time);
        clReminderDinner = root.findViewById(R.id.cl_reminder_dinner);
        tvDinnerTime = root.findViewById(R.id.tv_dinner_time);
        clReminderRepeat = root.findViewById(R.id.cl_reminder_repeat);
        tvRepeatPeriod = root.findViewById(R.id.tv_repeat_period);
        rvLabels = root.findViewById(R.id.rv_labels);
        btnAddLable = root.findViewById(R.id.btn_add_lable);
        btnSave = root.findViewById(R.id.btn_save);
        btnDelete = root.findViewById(R.id.btn_delete);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MealReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MealReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. addView attaches the root afterwards, and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_meal_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MealReminderBinding bind(View root) {
        return new MealReminderBinding(root);
    }
}
