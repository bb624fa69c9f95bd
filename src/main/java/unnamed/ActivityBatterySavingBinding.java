/*
 * Holds activity_battery_saving's LinearLayout root and five child views, each looked up through
 * ViewFinder.findRequiredView while the constructor runs. The only factory inflates with no
 * parent, so the caller attaches getRoot() itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of activity_battery_saving: the long battery-life switch, the location-mode row and the
 * return button.
 */
public final class ActivityBatterySavingBinding {
    private final LinearLayout rootView;
    public final View lifeModeToggle;
    public final View lifeModeView;
    public final View locationRow;
    public final TextView locationText;
    public final View returnButton;

    private ActivityBatterySavingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        lifeModeToggle = ViewFinder.findRequiredView(rootView, R.id.life_mode_toggle);
        lifeModeView = ViewFinder.findRequiredView(rootView, R.id.life_mode_view);
        locationRow = ViewFinder.findRequiredView(rootView, R.id.location_row);
        locationText = ViewFinder.findRequiredView(rootView, R.id.location_text);
        returnButton = ViewFinder.findRequiredView(rootView, R.id.return_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBatterySavingBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root are not resolved against a
        // container. The cast requires the layout's root element to be a LinearLayout.
        return new ActivityBatterySavingBinding((LinearLayout) inflater.inflate(R.layout.activity_battery_saving, null, false));
    }
}
