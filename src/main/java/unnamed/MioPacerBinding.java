/*
 * Wraps the inflated activity_mio_pacer layout and exposes the step screen's views: the date
 * navigation, the circle progress with its step count, the target row with its edit icon, and the
 * calorie and distance texts. Screens get it from inflate or bind and reach each view through
 * these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lk.baselibrary.customview.CircleProgreseView;

import cn.dradaria.care.R;

/**
 * View binding of activity_mio_pacer.
 */
public final class MioPacerBinding {
    private final RelativeLayout rootView;
    public final TextView previousDayButton;
    public final TextView dateButton;
    public final LinearLayout dateNavLayout;
    public final TextView dateText;
    public final View calendarAnchor;
    public final RelativeLayout circleContainer;
    public final CircleProgreseView circleProgress;
    public final TextView stepCountText;
    public final LinearLayout setTargetLayout;
    public final TextView targetText;
    public final ImageView editIcon;
    public final TextView calorieText;
    public final TextView distanceText;

    private MioPacerBinding(View root) {
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        rootView = (RelativeLayout) root;
        // Each field holds the view of the id on its own line, whatever its name says:
        // previousDayButton holds date_nav_next, dateNavLayout holds date_nav_last and
        // setTargetLayout holds edit_traget.
        previousDayButton = root.findViewById(R.id.date_nav_next);
        dateButton = root.findViewById(R.id.date);
        dateNavLayout = root.findViewById(R.id.date_nav_last);
        dateText = root.findViewById(R.id.date_text);
        calendarAnchor = root.findViewById(R.id.calendar_anchor);
        circleContainer = root.findViewById(R.id.circle_container);
        circleProgress = root.findViewById(R.id.circle_progress);
        stepCountText = root.findViewById(R.id.step_count_text);
        setTargetLayout = root.findViewById(R.id.edit_traget);
        targetText = root.findViewById(R.id.target_text);
        editIcon = root.findViewById(R.id.edit_icon);
        calorieText = root.findViewById(R.id.calorie_text);
        distanceText = root.findViewById(R.id.distance_text);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MioPacerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MioPacerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. addView attaches the root when asked, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mio_pacer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MioPacerBinding bind(View root) {
        return new MioPacerBinding(root);
    }
}
