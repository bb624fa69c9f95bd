/*
 * Inflates ble_device_info and collects six child views into final fields, each looked up through
 * required. bind does all the lookups before it calls the constructor, so every instance holds
 * non-null views. A missing id throws with its resource name, and a root that is not a
 * LinearLayout throws ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/** View binding of layout ble_device_info: the views its screen uses. */
public final class DeviceInfoBinding {
    private final LinearLayout rootView;
    public final TextView deviceNameText;
    public final TextView macText;
    public final ImageView stateIcon;
    public final TextView statusText;
    public final ImageView hintIcon;
    public final TextView settingsText;

    private DeviceInfoBinding(LinearLayout rootView, TextView deviceNameText, TextView macText, ImageView stateIcon, TextView statusText, ImageView hintIcon, TextView settingsText) {
        this.rootView = rootView;
        this.deviceNameText = deviceNameText;
        this.macText = macText;
        this.stateIcon = stateIcon;
        this.statusText = statusText;
        this.hintIcon = hintIcon;
        this.settingsText = settingsText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeviceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params. Passing attachToParent true with a null
        // parent throws in addView.
        View root = inflater.inflate(R.layout.ble_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceInfoBinding bind(View rootView) {
        return new DeviceInfoBinding((LinearLayout) rootView, required(rootView, R.id.device_name_text), required(rootView, R.id.mac_text), required(rootView, R.id.state_icon), required(rootView, R.id.status_text), required(rootView, R.id.hint_icon), required(rootView, R.id.settings_text));
    }

    /**
     * The view type is inferred from the target parameter, so an id whose view has another class
     * fails with ClassCastException in bind, not here.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
