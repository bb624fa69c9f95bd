/*
 * Binds dialog_edit: the LinearLayout root, a tip TextView and an EditText. Every path ends in
 * bind, which passes the root to the private constructor, and the constructor looks up the two
 * children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of dialog_edit: a tip line above one text field.
 */
public final class DialogEditBinding {
    private final LinearLayout rootView;
    public final TextView tipText;
    public final EditText editText;

    private DialogEditBinding(View root) {
        rootView = (LinearLayout) root;
        // These lookups are not checked, so if the layout lacks an id, the matching field holds
        // null and binding still succeeds.
        tipText = root.findViewById(R.id.tip_text);
        editText = root.findViewById(R.id.edit_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditBinding bind(View root) {
        return new DialogEditBinding(root);
    }
}
