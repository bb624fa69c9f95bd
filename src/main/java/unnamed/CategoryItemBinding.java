/*
 * Holds the views of a question category row: the root, a container layout and the category name
 * text. inflate builds the layout and passes its root to bind, which simply constructs the
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of item_question_category.
 */
public final class CategoryItemBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView categoryName;

    /**
     * The lookups are not checked, so a field is null when the layout has no view with that id.
     * The root cast throws if the root is not a LinearLayout.
     */
    private CategoryItemBinding(View root) {
        rootView = (LinearLayout) root;
        container = root.findViewById(R.id.container);
        categoryName = root.findViewById(R.id.category_name);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_question_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryItemBinding bind(View root) {
        return new CategoryItemBinding(root);
    }
}
