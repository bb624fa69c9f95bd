/*
 * Inflates the layout or wraps an existing root, and looks up its phone field and confirm button
 * once, in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import cn.dradaria.care.R;

/**
 * View binding of activity_input_phone: SOS number input.
 */
public final class InputPhoneBinding {
    private final View rootView;
    public final EditText phoneInput;
    public final Button confirmButton;

    private InputPhoneBinding(View root) {
        rootView = root;
        // These lookups are unchecked, so a missing id leaves the field null.
        phoneInput = root.findViewById(R.id.phone_input);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static InputPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it supply layout params; the view is added
        // separately below.
        View root = inflater.inflate(R.layout.activity_input_phone, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attaching needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputPhoneBinding bind(View root) {
        return new InputPhoneBinding(root);
    }
}
