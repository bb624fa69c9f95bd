/*
 * Binds the container and title text of a question title row, found by id once under its
 * LinearLayout root. The lookups are unchecked, so a field is null if its id is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of item_question_title.
 */
public final class TitleItemBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView titleText;

    private TitleItemBinding(View root) {
        rootView = (LinearLayout) root;
        container = root.findViewById(R.id.container);
        titleText = root.findViewById(R.id.title_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so the parent only gives layout params. addView attaches the
        // root afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_question_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleItemBinding bind(View root) {
        return new TitleItemBinding(root);
    }
}
