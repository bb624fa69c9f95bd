/*
 * Inflates activity_resetpassword and looks up two password fields, each with its eye toggle and
 * tip text, plus the submit button. They are exposed as final fields, so a screen reads them
 * without doing its own lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import cn.dradaria.care.R;

/**
 * View binding of activity_resetpassword: new password with confirmation.
 */
public final class ResetpasswordBinding {
    private final View rootView;
    public final EditText passwordEdit;
    public final ImageView passwordEye;
    public final TextView passwordTip;
    public final EditText confirmPasswordEdit;
    public final ImageView confirmPasswordEye;
    public final TextView confirmPasswordTip;
    public final Button submitButton;

    /**
     * Each findViewById searches the whole inflated tree and returns the first view with that id,
     * or null when the layout has none. Nothing here checks for null, so a missing view only shows
     * up when a caller uses the field.
     */
    private ResetpasswordBinding(View root) {
        rootView = root;
        passwordEdit = root.findViewById(R.id.password_edit);
        passwordEye = root.findViewById(R.id.password_eye);
        passwordTip = root.findViewById(R.id.password_tip);
        confirmPasswordEdit = root.findViewById(R.id.confirm_password_edit);
        confirmPasswordEye = root.findViewById(R.id.confirm_password_eye);
        confirmPasswordTip = root.findViewById(R.id.confirm_password_tip);
        submitButton = root.findViewById(R.id.submit_button);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    public static ResetpasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetpasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the parent only supplies layout
        // parameters. Attaching is done by addView below when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_resetpassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResetpasswordBinding bind(View root) {
        return new ResetpasswordBinding(root);
    }
}
