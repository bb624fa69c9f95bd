/*
 * Inflates activity_watch_wifi_setting with no parent and has the constructor fill the
 * network-name and password fields and their two icons through ViewFinder.findRequiredView. The
 * locationIcon and passwordEye fields are looked up by the ids wifi_nearby_icon and
 * wifi_password_toggle, so those field names differ from the layout ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/**
 * Views of activity_watch_wifi_setting: network name with the pick-nearby icon, password with its
 * show/hide icon.
 */
public final class ActivityWatchWifiSettingBinding {
    private final LinearLayout rootView;
    public final EditText ssidEdit;
    public final ImageView locationIcon;
    public final EditText passwordEdit;
    public final ImageView passwordEye;

    private ActivityWatchWifiSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ssidEdit = ViewFinder.findRequiredView(rootView, R.id.ssid_edit);
        locationIcon = ViewFinder.findRequiredView(rootView, R.id.wifi_nearby_icon);
        passwordEdit = ViewFinder.findRequiredView(rootView, R.id.password_edit);
        passwordEye = ViewFinder.findRequiredView(rootView, R.id.wifi_password_toggle);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWatchWifiSettingBinding inflate(LayoutInflater inflater) {
        // The cast requires a LinearLayout root, or ClassCastException is thrown before any
        // lookup.
        return new ActivityWatchWifiSettingBinding((LinearLayout) inflater.inflate(R.layout.activity_watch_wifi_setting, null, false));
    }
}
