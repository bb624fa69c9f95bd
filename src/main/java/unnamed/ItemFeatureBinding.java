/*
 * Inflates the item_feature grid cell and keeps its root layout and its icon, title and label
 * views, so an adapter can fill a cell without searching the view tree again. inflate inflates the
 * layout detached, adds the root to the parent only when asked, and then looks up the three child
 * views by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of one cell of the "more" grid (layout item_feature).
 */
public final class ItemFeatureBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView label;

    private ItemFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with a parent but without attaching still lets the parent supply layout
        // params, and the caller decides whether the root is added below.
        View root = inflater.inflate(R.layout.item_feature, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it.
            parent.addView(root);
        }
        // The cast expects the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemFeatureBinding((LinearLayout) root, root.findViewById(R.id.icon),
                root.findViewById(R.id.title), root.findViewById(R.id.label));
    }
}
