/*
 * Holds the root and the two views of activity_monitor, which are looked up through
 * ViewFinder.findRequiredView when the binding is made.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

import com.lk.baselibrary.customview.FilletButton;

/**
 * Views of activity_monitor: the number the watch calls back and the send button.
 */
public final class MonitorBinding {
    private final LinearLayout rootView;
    public final EditText phoneEdit;
    public final FilletButton submitButton;

    private MonitorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        phoneEdit = ViewFinder.findRequiredView(rootView, R.id.phone_edit);
        submitButton = ViewFinder.findRequiredView(rootView, R.id.submit_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MonitorBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root gets no parent layout params and is
        // not attached anywhere; the root must be a LinearLayout.
        return new MonitorBinding((LinearLayout) inflater.inflate(R.layout.activity_monitor, null, false));
    }
}
