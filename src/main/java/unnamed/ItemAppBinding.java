/*
 * Inflates the app row layout or takes an existing root, and resolves its icon, name and action
 * button in turn. It throws a NullPointerException with the resource name of the first one
 * missing, so a returned binding has all three fields non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.dradaria.care.R;

/**
 * View binding of a watch app row (layout item_app).
 */
public final class ItemAppBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatImageButton ibAction;

    private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull AppCompatImageButton ibAction) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.ibAction = ibAction;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is done below.
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppBinding bind(@NonNull View rootView) {
        // Lookups run in the order icon, name, action, so when several views are absent only the
        // first is reported.
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.iv_icon));
        }
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_name));
        }
        // Assigning to AppCompatImageButton throws ClassCastException if the view with this id is
        // of another type.
        AppCompatImageButton ibAction = rootView.findViewById(R.id.ib_action);
        if (ibAction == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ib_action));
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new ItemAppBinding((ConstraintLayout) rootView, ivIcon, tvName, ibAction);
    }
}
