/*
 * Holds the three password fields and the submit button of the change-password layout. inflate
 * creates the layout, bind wraps any root view, and the constructor does the lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import cn.dradaria.care.R;

/**
 * View binding of change_password_layout: old, new and confirmed password.
 */
public final class ChangePasswordLayoutBinding {
    /**
     * Kept as a plain View, so the root may be of any view type and no cast can fail.
     */
    private final View rootView;
    public final EditText oldPasswordEdit;
    public final EditText newPasswordEdit;
    public final EditText confirmPasswordEdit;
    public final Button submitButton;

    /**
     * No lookup is checked. A field is null when the root has no view with that id, and this shows
     * up only when a caller uses that field.
     */
    private ChangePasswordLayoutBinding(View root) {
        rootView = root;
        oldPasswordEdit = root.findViewById(R.id.old_password_edit);
        newPasswordEdit = root.findViewById(R.id.new_password_edit);
        confirmPasswordEdit = root.findViewById(R.id.confirm_password_edit);
        submitButton = root.findViewById(R.id.submit_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static ChangePasswordLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching by hand lets bind work on the layout root rather than on parent. parent must be
     * non-null when attachToParent is true.
     */
    public static ChangePasswordLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_password_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangePasswordLayoutBinding bind(View root) {
        return new ChangePasswordLayoutBinding(root);
    }
}
