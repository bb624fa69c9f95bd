/*
 * Holds the views of activity_check_password, looked up once by id when the binding is made.
 * inflate builds the layout and hands its root to bind, which runs the constructor. getRoot
 * returns that same root so it can be set as the screen's content or placed in a parent.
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
 * View binding of activity_check_password: password check before cancelling the account.
 */
public final class CheckPasswordBinding {
    private final View rootView;
    public final TextView phoneTipText;
    public final EditText passwordEdit;
    public final ImageView passwordToggle;
    public final TextView forgotPasswordText;
    public final Button confirmButton;

    private CheckPasswordBinding(View root) {
        rootView = root;
        phoneTipText = root.findViewById(R.id.phone_tip_text);
        passwordEdit = root.findViewById(R.id.password_edit);
        passwordToggle = root.findViewById(R.id.password_toggle);
        forgotPasswordText = root.findViewById(R.id.forgot_password_text);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static CheckPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach set to false so the inflater returns the layout's own
     * root rather than the parent, and it is then added by hand. parent must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    public static CheckPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_check_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckPasswordBinding bind(View root) {
        return new CheckPasswordBinding(root);
    }
}
