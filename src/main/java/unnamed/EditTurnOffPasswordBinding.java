/*
 * Inflates edit_turn_off_password and resolves the password field and its toggle icon in the
 * constructor through ViewFinder.findRequiredView. The constructor is private, so inflate is the
 * only way to build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/**
 * Views of edit_turn_off_password: the 4-digit password and its show/hide icon.
 */
public final class EditTurnOffPasswordBinding {
    private final LinearLayout rootView;
    public final EditText passwordEdit;
    public final ImageView passwordToggle;

    private EditTurnOffPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        passwordEdit = ViewFinder.findRequiredView(rootView, R.id.password_edit);
        passwordToggle = ViewFinder.findRequiredView(rootView, R.id.password_toggle);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditTurnOffPasswordBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root must be a LinearLayout and is not attached to
        // anything.
        return new EditTurnOffPasswordBinding((LinearLayout) inflater.inflate(R.layout.edit_turn_off_password, null, false));
    }
}
