/*
 * Inflates the watch data-permission layout and looks up its five switch views by id, keeping the
 * LinearLayout root for the screen to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/**
 * Views of activity_watch_perm: the switches for the data the watch reports (position, battery,
 * SMS, sports, app notifications).
 */
public final class WatchPermBinding {
    private final LinearLayout rootView;
    /**
     * The switches are typed as plain View, so callers need no particular widget class for them.
     */
    public final View positionSwitchView;
    public final View batterySwitchView;
    public final View smsSwitchView;
    public final View sportsSwitchView;
    public final View appSwitchView;

    private WatchPermBinding(LinearLayout rootView) {
        this.rootView = rootView;
        positionSwitchView = ViewFinder.findRequiredView(rootView, R.id.position_switch_view);
        batterySwitchView = ViewFinder.findRequiredView(rootView, R.id.battery_switch_view);
        smsSwitchView = ViewFinder.findRequiredView(rootView, R.id.sms_switch_view);
        sportsSwitchView = ViewFinder.findRequiredView(rootView, R.id.sports_switch_view);
        appSwitchView = ViewFinder.findRequiredView(rootView, R.id.app_switch_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WatchPermBinding inflate(LayoutInflater inflater) {
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new WatchPermBinding((LinearLayout) inflater.inflate(R.layout.activity_watch_perm, null, false));
    }
}
