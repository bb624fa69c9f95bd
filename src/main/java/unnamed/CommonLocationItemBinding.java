/*
 * Inflates or wraps the common_location_item layout and keeps its root ConstraintLayout plus the
 * type icon and the two text views, each found by ID. Every inflate path ends in bind, which looks
 * up each child once, so callers reach the views through the fields rather than calling
 * findViewById again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

/** View binding of layout common_location_item: the views its screen uses. */
public final class CommonLocationItemBinding {
    /**
     * Cast from the view handed to bind, so that view must be a ConstraintLayout or bind throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivLocationType;
    public final TextView tvLocationName;
    public final TextView tvLocationDetail;

    private CommonLocationItemBinding(ConstraintLayout rootView, ImageView ivLocationType, TextView tvLocationName, TextView tvLocationDetail) {
        this.rootView = rootView;
        this.ivLocationType = ivLocationType;
        this.tvLocationName = tvLocationName;
        this.tvLocationDetail = tvLocationDetail;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CommonLocationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonLocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params; the view is
        // added by hand below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.common_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonLocationItemBinding bind(View rootView) {
        return new CommonLocationItemBinding((ConstraintLayout) rootView, required(rootView, R.id.iv_location_type), required(rootView, R.id.tv_location_name), required(rootView, R.id.tv_location_detail));
    }

    /**
     * V is inferred from the constructor parameter it fills, so a child of the wrong class fails
     * with ClassCastException there, while a missing ID throws with the readable resource name.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
