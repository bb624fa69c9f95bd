/*
 * Binds the one required phone EditText of edit_phone. Through inflate the layout is built first.
 * If the view is absent, bind throws a NullPointerException that carries the view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout edit_phone.
 */
public final class EditPhoneBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText phoneEditText;

    private EditPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneEditText) {
        this.rootView = rootView;
        this.phoneEditText = phoneEditText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the LinearLayout root, which bind expects.
        // Adding it to parent is done separately.
        View root = inflater.inflate(R.layout.edit_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPhoneBinding bind(@NonNull View rootView) {
        int id;
        // A successful lookup returns from inside the labeled block; break jumps past it to the
        // error.
        missingId: {
            id = R.id.edit_phone_input;
            EditText phoneEditText = rootView.findViewById(id);
            if (phoneEditText == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or the cast throws.
            return new EditPhoneBinding((LinearLayout) rootView, phoneEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
