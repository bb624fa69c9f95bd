/*
 * Inflates layout activity_about and keeps its version text and four item text views for the
 * screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_about.
 */
public final class AboutActivityBinding {
    private final LinearLayout rootView;
    public final TextView versionText;
    public final TextView itemThree;
    public final TextView itemFive;
    public final TextView itemNine;
    public final TextView itemTen;

    /**
     * Unlike the other bindings, these findViewById results are not checked, so a field whose id
     * is missing stays null until used; the root cast still needs a LinearLayout.
     */
    private AboutActivityBinding(View root) {
        rootView = (LinearLayout) root;
        versionText = root.findViewById(R.id.version_text);
        itemThree = root.findViewById(R.id.item_three);
        itemFive = root.findViewById(R.id.item_five);
        itemNine = root.findViewById(R.id.item_nine);
        itemTen = root.findViewById(R.id.item_ten);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and then added when asked, so the constructor gets the
     * layout's own root; a null parent with attachToParent true throws.
     */
    public static AboutActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutActivityBinding bind(View root) {
        return new AboutActivityBinding(root);
    }
}
