/*
 * Inflates fragment_schedule_info, whose LinearLayout root holds an empty-state text and a
 * RecyclerView of reminders, and hands both to the fragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * View binding of fragment_schedule_info.
 */
public final class ScheduleInfoBinding {
    private final LinearLayout rootView;
    public final TextView emptyText;
    public final RecyclerView reminderList;

    /**
     * The cast requires a LinearLayout root. The list still needs a layout manager and an adapter
     * from its caller before it shows any rows.
     */
    private ScheduleInfoBinding(View root) {
        rootView = (LinearLayout) root;
        emptyText = root.findViewById(R.id.empty_text);
        reminderList = root.findViewById(R.id.reminder_list);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScheduleInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false lets the root take layout parameters from it
     * without being added.
     */
    public static ScheduleInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_schedule_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScheduleInfoBinding bind(View root) {
        return new ScheduleInfoBinding(root);
    }
}
