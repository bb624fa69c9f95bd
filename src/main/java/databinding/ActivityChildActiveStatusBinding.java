/*
 * Inflates layout activity_child_active_status and finds the three views it needs by id, keeping
 * them in final fields for the screen. Both inflate methods end in bind, which fails at once if
 * any view is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/** View binding of layout activity_child_active_status: the views its screen uses. */
public final class ActivityChildActiveStatusBinding {
    private final LinearLayout rootView;
    public final ImageView ivActiveStatus;
    public final TextView tvActiveTitle;
    public final TextView tvActiveDesc;

    private ActivityChildActiveStatusBinding(LinearLayout rootView, ImageView ivActiveStatus, TextView tvActiveTitle, TextView tvActiveDesc) {
        this.rootView = rootView;
        this.ivActiveStatus = ivActiveStatus;
        this.tvActiveTitle = tvActiveTitle;
        this.tvActiveDesc = tvActiveDesc;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChildActiveStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and then added by hand, so bind gets the layout's own root
     * rather than the parent; parent must be non-null when attachToParent is true.
     */
    public static ActivityChildActiveStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_child_active_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChildActiveStatusBinding bind(View rootView) {
        // The cast assumes the layout's root is a LinearLayout; any other root throws
        // ClassCastException.
        return new ActivityChildActiveStatusBinding((LinearLayout) rootView, required(rootView, R.id.iv_active_status), required(rootView, R.id.tv_active_title), required(rootView, R.id.tv_active_desc));
    }

    /**
     * The generic V lets each call return the type of the constructor parameter it fills.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
