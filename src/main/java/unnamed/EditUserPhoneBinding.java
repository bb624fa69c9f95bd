/*
 * Binds the phone EditText and the submit Button of edit_user_phone. inflate creates the layout
 * unattached, adds it to parent on request, then hands the root to bind. bind finds both views by
 * id and throws a NullPointerException naming the first id it misses.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout edit_user_phone.
 */
public final class EditUserPhoneBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final Button submitButton;

    private EditUserPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneEditText, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.phoneEditText = phoneEditText;
        this.submitButton = submitButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditUserPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the layout root, not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.edit_user_phone, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditUserPhoneBinding bind(@NonNull View rootView) {
        int id;
        // The input is looked up before the button, so when both are missing the error names the
        // input.
        missingId: {
            id = R.id.edit_user_phone_input;
            EditText phoneEditText = rootView.findViewById(id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.edit_user_phone_submit;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new EditUserPhoneBinding((LinearLayout) rootView, phoneEditText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
