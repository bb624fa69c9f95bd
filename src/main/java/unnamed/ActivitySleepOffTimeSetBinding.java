/*
 * Inflates activity_sleep_off_time_set with no parent and lets the constructor fill the switch
 * image and the start and end time buttons and texts through ViewFinder.findRequiredView, in that
 * order. The only way to create an instance is inflate(LayoutInflater); there is no bind or
 * attach-to-parent path.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of activity_sleep_off_time_set: the window's switch and its start and end times.
 */
public final class ActivitySleepOffTimeSetBinding {
    private final LinearLayout rootView;
    public final ImageView switchImage;
    public final View startTimeButton;
    public final TextView startTimeText;
    public final View endTimeButton;
    public final TextView endTimeText;

    private ActivitySleepOffTimeSetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        switchImage = ViewFinder.findRequiredView(rootView, R.id.switch_image);
        startTimeButton = ViewFinder.findRequiredView(rootView, R.id.start_time_button);
        startTimeText = ViewFinder.findRequiredView(rootView, R.id.start_time_text);
        endTimeButton = ViewFinder.findRequiredView(rootView, R.id.end_time_button);
        endTimeText = ViewFinder.findRequiredView(rootView, R.id.end_time_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySleepOffTimeSetBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout root to be a LinearLayout; any other root type throws
        // ClassCastException before the constructor runs.
        return new ActivitySleepOffTimeSetBinding((LinearLayout) inflater.inflate(R.layout.activity_sleep_off_time_set, null, false));
    }
}
