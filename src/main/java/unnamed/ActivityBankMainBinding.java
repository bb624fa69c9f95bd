/*
 * Binds activity_bank_main into a holder for its LinearLayout root and four buttons: QR code,
 * login, password and help. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each button and throws NullPointerException naming the first id it cannot find. It
 * builds the holder only after that, so a returned binding has every button field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the no-watch start page (layout activity_bank_main).
 */
public final class ActivityBankMainBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button qrCodeButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button passwordButton;

    @NonNull
    public final Button helpButton;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ActivityBankMainBinding(@NonNull LinearLayout rootView, @NonNull Button qrCodeButton, @NonNull Button loginButton, @NonNull Button passwordButton, @NonNull Button helpButton) {
        this.rootView = rootView;
        this.qrCodeButton = qrCodeButton;
        this.loginButton = loginButton;
        this.passwordButton = passwordButton;
        this.helpButton = helpButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBankMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBankMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView afterwards attaches the view exactly once. With
        // attachToParent true, a null parent throws in addView.
        View root = inflater.inflate(R.layout.activity_bank_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBankMainBinding bind(@NonNull View rootView) {
        // Buttons are checked in this order, so when several ids are missing the message names the
        // earliest one. For example, a layout lacking both login_button and help_button reports
        // login_button.
        Button qrCodeButton = rootView.findViewById(R.id.qr_code_button);
        if (qrCodeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.qr_code_button));
        }
        Button loginButton = rootView.findViewById(R.id.login_button);
        if (loginButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.login_button));
        }
        Button passwordButton = rootView.findViewById(R.id.password_button);
        if (passwordButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.password_button));
        }
        Button helpButton = rootView.findViewById(R.id.help_button);
        if (helpButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.help_button));
        }
        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new ActivityBankMainBinding((LinearLayout) rootView, qrCodeButton, loginButton, passwordButton, helpButton);
    }
}
