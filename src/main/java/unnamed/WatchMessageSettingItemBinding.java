/*
 * Holds the two views of one notification-setting row, its label and its on/off icon, looked up by
 * id once when the row is inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of item_watch_message_setting: the setting's label and its on/off icon.
 */
public final class WatchMessageSettingItemBinding {
    private final View rootView;

    public final TextView label;

    public final ImageView statusIcon;

    private WatchMessageSettingItemBinding(View rootView) {
        this.rootView = rootView;
        this.label = rootView.findViewById(R.id.setting_label);
        this.statusIcon = rootView.findViewById(R.id.setting_status_icon);
    }

    public View getRoot() {
        return rootView;
    }

    public static WatchMessageSettingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the row layout params from that
        // parent. The row is added by hand only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_watch_message_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WatchMessageSettingItemBinding(root);
    }
}
