/*
 * Looks up the views of the activity_user_consent layout once and keeps them as fields, so a
 * screen reaches the device image, model and IMEI texts, agreement checkbox and text, tips views
 * and next button without searching again. inflate builds the layout and hands the root to bind,
 * which runs the lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import cn.dradaria.care.R;

/**
 * View binding of activity_user_consent: watch to authorize and the agreement.
 */
public final class UserConsentBinding {
    private final View rootView;
    public final ImageView deviceImage;
    public final TextView deviceModelText;
    public final TextView deviceImeiText;
    public final CheckBox agreeCheckBox;
    public final TextView agreementText;
    public final TextView tipsText;
    public final View tipsView;
    public final Button nextButton;

    /**
     * Each lookup is a plain findViewById on root with no check, so a view missing from the layout
     * leaves its field null instead of failing here.
     */
    private UserConsentBinding(View root) {
        rootView = root;
        deviceImage = root.findViewById(R.id.device_image);
        deviceModelText = root.findViewById(R.id.device_model_text);
        deviceImeiText = root.findViewById(R.id.device_imei_text);
        agreeCheckBox = root.findViewById(R.id.agree_check_box);
        agreementText = root.findViewById(R.id.agreement_text);
        tipsText = root.findViewById(R.id.tips_text);
        tipsView = root.findViewById(R.id.tips_view);
        nextButton = root.findViewById(R.id.next_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static UserConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserConsentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so parent still supplies layout
        // parameters when nothing is attached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view that was already inflated, with no inflation here.
     */
    public static UserConsentBinding bind(View root) {
        return new UserConsentBinding(root);
    }
}
