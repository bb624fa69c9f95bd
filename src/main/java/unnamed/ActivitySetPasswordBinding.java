/*
 * Gathers the views of the screen where a code is requested and entered: a phone hint, the code
 * field, the send-code text view, a code hint and the next button. inflate passes the root to
 * bind, whose constructor fills every field by findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import cn.dradaria.care.R;

/**
 * View binding of activity_set_password: SMS code to the account phone.
 */
public final class ActivitySetPasswordBinding {
    private final View rootView;
    public final TextView phoneTipText;
    public final EditText codeInput;
    public final TextView sendCodeButton;
    public final TextView codeTipText;
    public final Button nextButton;

    /**
     * No lookup is checked, so a field whose id is absent from the layout is left null.
     */
    private ActivitySetPasswordBinding(View root) {
        rootView = root;
        phoneTipText = root.findViewById(R.id.phone_tip_text);
        codeInput = root.findViewById(R.id.code_input);
        sendCodeButton = root.findViewById(R.id.send_code_button);
        codeTipText = root.findViewById(R.id.code_tip_text);
        nextButton = root.findViewById(R.id.next_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so this returns the new view itself; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetPasswordBinding bind(View root) {
        return new ActivitySetPasswordBinding(root);
    }
}
