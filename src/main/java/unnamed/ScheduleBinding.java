/*
 * Inflates activity_schedule and exposes its four reminder entries, wake-up, school, meal and
 * customised, as text views for a screen to label and handle clicks on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_schedule.
 */
public final class ScheduleBinding {
    private final LinearLayout rootView;
    public final TextView clWakeup;
    public final TextView clSchool;
    public final TextView clMeal;
    public final TextView clCustomize;

    /**
     * The cast fails with a ClassCastException unless the layout's top view is a LinearLayout. The
     * four lookups return null for any id missing from the layout, and none is checked.
     */
    private ScheduleBinding(View root) {
        rootView = (LinearLayout) root;
        clWakeup = root.findViewById(R.id.cl_wakeup);
        clSchool = root.findViewById(R.id.cl_school);
        clMeal = root.findViewById(R.id.cl_meal);
        clCustomize = root.findViewById(R.id.cl_customize);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false, so the parent only supplies layout parameters; attaching needs a
     * non-null parent.
     */
    public static ScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScheduleBinding bind(View root) {
        return new ScheduleBinding(root);
    }
}
