/*
 * Inflates activity_remote_control without a parent and has the constructor fill the enable,
 * disable and sleep-time views through ViewFinder.findRequiredView, so an instance exists only
 * after every lookup has returned. The root must be a LinearLayout, or the cast in inflate throws
 * ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of activity_remote_control: turn remote control on or off, and the sleep/power-off
 * window row.
 */
public final class ActivityRemoteControlBinding {
    private final LinearLayout rootView;
    public final View enableButton;
    public final View disableButton;
    public final View sleepTimeButton;
    public final TextView sleepTimeText;

    private ActivityRemoteControlBinding(LinearLayout rootView) {
        this.rootView = rootView;
        enableButton = ViewFinder.findRequiredView(rootView, R.id.enable_button);
        disableButton = ViewFinder.findRequiredView(rootView, R.id.disable_button);
        sleepTimeButton = ViewFinder.findRequiredView(rootView, R.id.sleep_time_button);
        sleepTimeText = ViewFinder.findRequiredView(rootView, R.id.sleep_time_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRemoteControlBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater does not apply the root's own layout parameters from
        // the XML.
        return new ActivityRemoteControlBinding((LinearLayout) inflater.inflate(R.layout.activity_remote_control, null, false));
    }
}
