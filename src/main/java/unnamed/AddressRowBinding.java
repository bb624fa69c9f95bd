/*
 * Binds the address_row layout, a ConstraintLayout holding one required image. inflate delegates
 * to bind, and bind gets the image through required, which throws with the resource name of a
 * missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

/** View binding of layout address_row: the views its screen uses. */
public final class AddressRowBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivImage;

    private AddressRowBinding(ConstraintLayout rootView, ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static AddressRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddressRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches by hand when asked; parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.address_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressRowBinding bind(View rootView) {
        return new AddressRowBinding((ConstraintLayout) rootView, required(rootView, R.id.ivImage));
    }

    /**
     * V is inferred from the assignment target, so a wrong view type shows up as
     * ClassCastException at the caller, not here. A null from findViewById becomes a
     * NullPointerException naming the ID.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
