/*
 * Inflates activity_school_reminder, the editor of one school reminder. It has rows for departure
 * time, transport and repeat period, each with a value text, a label list with an add button, and
 * save and delete buttons in an action row.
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
 * View binding of activity_school_reminder.
 */
public final class SchoolReminderBinding {
    private final LinearLayout rootView;
    public final LinearLayout departureTimeLayout;
    public final TextView reminderTimeText;
    public final LinearLayout transportationLayout;
    public final TextView vehicleText;
    public final LinearLayout repeatLayout;
    public final TextView repeatText;
    public final RecyclerView labelList;
    public final Button addLabelButton;
    public final LinearLayout actionLayout;
    public final Button saveButton;
    public final Button deleteButton;

    /**
     * The ids follow the layout's own spelling, including btn_add_lable, so an id renamed in the
     * XML must be renamed here too. findViewById returns null for any missing id.
     */
    private SchoolReminderBinding(View root) {
        rootView = (LinearLayout) root;
        departureTimeLayout = root.findViewById(R.id.cl_reminder_departure_time);
        reminderTimeText = root.findViewById(R.id.tv_departure_time);
        transportationLayout = root.findViewById(R.id.cl_transportation);
        vehicleText = root.findViewById(R.id.tv_vehicle);
        repeatLayout = root.findViewById(R.id.cl_reminder_repeat);
        repeatText = root.findViewById(R.id.tv_repeat_period);
        labelList = root.findViewById(R.id.rv_labels);
        addLabelButton = root.findViewById(R.id.btn_add_lable);
        actionLayout = root.findViewById(R.id.ll_actions);
        saveButton = root.findViewById(R.id.btn_save);
        deleteButton = root.findViewById(R.id.btn_delete);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SchoolReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout parameters during inflation. addView runs only when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static SchoolReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_school_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For callers that already hold an inflated root; it does the same lookups without inflating.
     */
    public static SchoolReminderBinding bind(View root) {
        return new SchoolReminderBinding(root);
    }
}
