/*
 * Binds the seven day toggles of a layout that is already inflated. No root is kept and no inflate
 * method exists, so the caller owns and shows the root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * The seven week-day toggles of add_control_time, Monday first.
 */
public final class WeekdayViewsBinding {
    public final TextView mondayView;
    public final TextView tuesdayView;
    public final TextView wednesdayView;
    public final TextView thursdayView;
    public final TextView fridayView;
    public final TextView saturdayView;
    public final TextView sundayView;

    /**
     * Each lookup goes through ViewFinder.findRequiredView against the given root, in
     * Monday-to-Sunday order, matching the field order.
     */
    private WeekdayViewsBinding(View rootView) {
        mondayView = ViewFinder.findRequiredView(rootView, R.id.monday_view);
        tuesdayView = ViewFinder.findRequiredView(rootView, R.id.tuesday_view);
        wednesdayView = ViewFinder.findRequiredView(rootView, R.id.wednesday_view);
        thursdayView = ViewFinder.findRequiredView(rootView, R.id.thursday_view);
        fridayView = ViewFinder.findRequiredView(rootView, R.id.friday_view);
        saturdayView = ViewFinder.findRequiredView(rootView, R.id.saturday_view);
        sundayView = ViewFinder.findRequiredView(rootView, R.id.sunday_view);
    }

    public static WeekdayViewsBinding bind(View rootView) {
        return new WeekdayViewsBinding(rootView);
    }
}
