/*
 * Inflates activity_login and looks up sixteen children by id in the constructor. They are the
 * account, SMS-code and password inputs with their panels, the clear icon, error and hint texts, a
 * divider, the buttons, and the agreement check box with its text. The root stays a plain View, so
 * the layout may use any root class. There is no bind method, and no lookup is checked, so an id
 * missing from the layout leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_login: SMS-code and password panels, agreement line and buttons.
 */
public final class ActivityLoginBinding {
    private final View rootView;
    public final EditText accountInput;
    /**
     * smsPanel and passwordPanel are plain Views, so either may be any container type in the
     * layout.
     */
    public final View smsPanel;
    public final EditText smsCodeInput;
    /**
     * sendCodeButton, modeSwitchButton, registerButton and forgotPasswordButton are typed
     * TextView. Their layout elements must be TextView or a subclass, or the assignment throws
     * ClassCastException.
     */
    public final TextView sendCodeButton;
    public final View passwordPanel;
    public final EditText passwordInput;
    public final ImageView clearIcon;
    public final TextView errorText;
    public final Button loginButton;
    public final TextView modeSwitchButton;
    public final TextView registerButton;
    public final TextView forgotPasswordButton;
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;
    public final TextView hintText;
    public final View hintDivider;

    /**
     * No cast of the root and no null checks: the binding builds for any root, and absent children
     * stay null.
     */
    private ActivityLoginBinding(View root) {
        rootView = root;
        accountInput = root.findViewById(R.id.account_input);
        smsPanel = root.findViewById(R.id.sms_panel);
        smsCodeInput = root.findViewById(R.id.sms_code_input);
        sendCodeButton = root.findViewById(R.id.send_code_button);
        passwordPanel = root.findViewById(R.id.password_panel);
        passwordInput = root.findViewById(R.id.password_input);
        clearIcon = root.findViewById(R.id.clear_icon);
        errorText = root.findViewById(R.id.error_text);
        loginButton = root.findViewById(R.id.login_button);
        modeSwitchButton = root.findViewById(R.id.mode_switch_button);
        registerButton = root.findViewById(R.id.register_button);
        forgotPasswordButton = root.findViewById(R.id.forgot_password_button);
        agreementCheckBox = root.findViewById(R.id.agreement_check_box);
        agreementText = root.findViewById(R.id.agreement_text);
        hintText = root.findViewById(R.id.hint_text);
        hintDivider = root.findViewById(R.id.hint_divider);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters, and addView attaches it. attachToParent true
     * requires a non-null parent. The constructor is called directly, with no separate bind step.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityLoginBinding(root);
    }
}
