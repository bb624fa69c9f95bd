/*
 * Inflates item_wifi, a row that shows one network's SSID, and keeps its root layout and the SSID
 * text view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of item_wifi: one network's name.
 */
public final class ItemWifiBinding {
    private final LinearLayout rootView;
    public final TextView ssidText;

    private ItemWifiBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // ViewFinder.findRequiredView looks up the text view once, in the constructor.
        ssidText = ViewFinder.findRequiredView(rootView, R.id.ssid_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast expects item_wifi's root to be a LinearLayout.
        return new ItemWifiBinding((LinearLayout) root);
    }
}
