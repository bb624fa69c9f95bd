/*
 * Inflates add_control_time and looks up its start and end time labels and the week-day row once,
 * in the constructor, so callers read them as final fields. The day row is wrapped by
 * WeekdayViewsBinding.bind so its single days become reachable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of add_control_time: the start and end of one period and its week days.
 */
public final class AddControlTimeBinding {
    private final LinearLayout rootView;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final WeekdayViewsBinding days;

    private AddControlTimeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        startTimeView = ViewFinder.findRequiredView(rootView, R.id.startTimeView);
        endTimeView = ViewFinder.findRequiredView(rootView, R.id.endTimeView);
        days = WeekdayViewsBinding.bind(ViewFinder.findRequiredView(rootView, R.id.days));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddControlTimeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the XML layout params of the root are not resolved against
        // one, and the caller must add getRoot() itself. The cast requires the layout's root to be
        // a LinearLayout.
        return new AddControlTimeBinding((LinearLayout) inflater.inflate(R.layout.add_control_time, null, false));
    }
}
