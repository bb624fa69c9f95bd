/*
 * Exposes the password reset form's views: the country picker, the phone entry with its clear and
 * check controls, and the IMEI field with its scan button. It also exposes the verification code,
 * the new and confirmed password fields, and two action buttons. bind only wraps the constructor,
 * which looks every id up once, so the fields stay fixed for the binding's life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.dradaria.care.R;
import com.lk.baselibrary.customview.FilletButton;

/**
 * View binding of activity_forget_password: country, phone, IMEI, code and new password.
 */
public final class ForgetPasswordBinding {
    private final View rootView;
    public final LinearLayout pickerLayout;
    public final LinearLayout formLayout;
    public final TextView addressText;
    public final TextView countryCodeText;
    public final EditText phoneInput;
    public final ImageView clearPhoneButton;
    public final TextView checkPhoneButton;
    public final EditText imeiInput;
    public final ImageView scanButton;
    public final EditText unusedInput;
    public final EditText extraInput;
    public final EditText verifyCodeInput;
    public final EditText newPasswordInput;
    public final EditText confirmPasswordInput;
    public final TextView tipText;
    public final View dividerView;
    public final FilletButton nextButton;
    public final FilletButton submitButton;

    /**
     * No lookup is checked. A field whose id is absent from the inflated layout holds null and
     * fails only when it is first used.
     */
    private ForgetPasswordBinding(View root) {
        rootView = root;
        pickerLayout = root.findViewById(R.id.picker_layout);
        formLayout = root.findViewById(R.id.form_layout);
        addressText = root.findViewById(R.id.address_text);
        countryCodeText = root.findViewById(R.id.country_code_text);
        phoneInput = root.findViewById(R.id.phone_input);
        clearPhoneButton = root.findViewById(R.id.clear_phone_button);
        checkPhoneButton = root.findViewById(R.id.check_phone_button);
        imeiInput = root.findViewById(R.id.imei_input);
        scanButton = root.findViewById(R.id.scan_button);
        unusedInput = root.findViewById(R.id.unused_input);
        extraInput = root.findViewById(R.id.extra_input);
        verifyCodeInput = root.findViewById(R.id.verify_code_input);
        newPasswordInput = root.findViewById(R.id.new_password_input);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        tipText = root.findViewById(R.id.tip_text);
        dividerView = root.findViewById(R.id.divider_view);
        // The two action buttons come from the ids btn_next and btn_submit. They are FilletButton
        // views from the base library.
        nextButton = root.findViewById(R.id.btn_next);
        submitButton = root.findViewById(R.id.btn_submit);
    }

    public View getRoot() {
        return rootView;
    }

    public static ForgetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it by
     * hand after an unattached inflate.
     */
    public static ForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any root works here, even one this class did not inflate, as long as it contains the
     * expected ids somewhere in its hierarchy.
     */
    public static ForgetPasswordBinding bind(View root) {
        return new ForgetPasswordBinding(root);
    }
}
