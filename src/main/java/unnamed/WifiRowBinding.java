/*
 * Inflates or binds the wifi_row layout and requires its four views, an icon, a name, a source and
 * a check mark. Every path ends in bind, so a row whose layout lacks any of those ids fails at
 * once instead of returning a binding with null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/** View binding of layout wifi_row: the views its screen uses. */
public final class WifiRowBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvSource;
    public final ImageView ivChecked;

    private WifiRowBinding(LinearLayout rootView, ImageView ivIcon, TextView tvName, TextView tvSource, ImageView ivChecked) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvSource = tvSource;
        this.ivChecked = ivChecked;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static WifiRowBinding inflate(LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so attachToParent is false.
        return inflate(inflater, null, false);
    }

    public static WifiRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the row is added to it by hand.
        View root = inflater.inflate(R.layout.wifi_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiRowBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws. Each view type is inferred from the
        // constructor parameter it fills.
        return new WifiRowBinding((LinearLayout) rootView, required(rootView, R.id.ivIcon), required(rootView, R.id.tvName), required(rootView, R.id.tvSource), required(rootView, R.id.ivChecked));
    }

    /**
     * The generic cast is unchecked: a view with the right id but a different class shows up as
     * ClassCastException at the call site.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            // The message names the missing id by its resource name, taken from the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
