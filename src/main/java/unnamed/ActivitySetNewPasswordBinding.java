/*
 * Wraps the set-new-password screen: two password fields, each with its toggle image, an error
 * text and a confirm button. Either inflate overload feeds the inflated root to bind, which just
 * wraps it in a new instance whose constructor looks up each child by id.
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
 * View binding of activity_set_new_password: new password with confirmation.
 */
public final class ActivitySetNewPasswordBinding {
    private final View rootView;
    public final EditText passwordInput;
    public final ImageView passwordToggle;
    public final EditText confirmPasswordInput;
    public final ImageView confirmPasswordToggle;
    public final TextView errorText;
    public final Button confirmButton;

    /**
     * Uses plain findViewById without checks, so any id not present in the layout leaves its field
     * null instead of failing here.
     */
    private ActivitySetNewPasswordBinding(View root) {
        rootView = root;
        passwordInput = root.findViewById(R.id.password_input);
        passwordToggle = root.findViewById(R.id.password_toggle);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        confirmPasswordToggle = root.findViewById(R.id.confirm_password_toggle);
        errorText = root.findViewById(R.id.error_text);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySetNewPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetNewPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view, not parent, comes back; it is added to
        // parent afterwards only when asked, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetNewPasswordBinding bind(View root) {
        return new ActivitySetNewPasswordBinding(root);
    }
}
