/*
 * Works like CommonLocationItemBinding but for layout common_location_row, exposing the icon, name
 * and address views; its root accessor is named getRootView rather than getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

/** View binding of layout common_location_row: the views its screen uses. */
public final class CommonLocationRowBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvAddress;

    private CommonLocationRowBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvName, TextView tvAddress) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvAddress = tvAddress;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static CommonLocationRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonLocationRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the parent only supplies layout params; with attachToParent the
        // view is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.common_location_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonLocationRowBinding bind(View rootView) {
        // The root is cast to ConstraintLayout and the three children are looked up in order; the
        // first missing ID ends the call with a NullPointerException naming it.
        return new CommonLocationRowBinding((ConstraintLayout) rootView, required(rootView, R.id.ivIcon), required(rootView, R.id.tvName), required(rootView, R.id.tvAddress));
    }

    /**
     * The child's class is checked only by the implicit cast to V, so a view of the wrong type
     * fails at the constructor call, not here.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
