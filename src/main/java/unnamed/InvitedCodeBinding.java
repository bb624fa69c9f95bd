/*
 * Inflates the invite-code layout or wraps an existing root, and finds its code input and confirm
 * button once when bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import cn.dradaria.care.R;
import com.lk.baselibrary.customview.FilletButton;

/**
 * View binding of activity_invited_code: invite code and confirm button.
 */
public final class InvitedCodeBinding {
    private final View rootView;
    public final AppCompatEditText codeInput;
    public final FilletButton confirmButton;

    private InvitedCodeBinding(View root) {
        rootView = root;
        // No null check follows, so a layout without this id leaves codeInput null and callers
        // fail on first use.
        codeInput = root.findViewById(R.id.code_input);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static InvitedCodeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static InvitedCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invited_code, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InvitedCodeBinding bind(View root) {
        return new InvitedCodeBinding(root);
    }
}
