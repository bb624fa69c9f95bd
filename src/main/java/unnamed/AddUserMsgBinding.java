/*
 * Binds the add_user_msg layout. Both inflate overloads end in bind, which finds the name, phone
 * and confirm-phone inputs and the submit button, and builds the binding only when all four exist.
 * Otherwise it throws with the resource name of the first ID it failed to find.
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
 * View binding of layout add_user_msg.
 */
public final class AddUserMsgBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final Button button;

    private AddUserMsgBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput, @NonNull EditText phoneInput, @NonNull EditText confirmInput, @NonNull Button button) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.confirmInput = confirmInput;
        this.button = button;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddUserMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout params.
        // Attaching is done by hand below, which is why parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.add_user_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddUserMsgBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labeled block
        // leaves id naming the missing view. The checks run in layout order and stop at the first
        // gap.
        missingId: {
            id = R.id.add_user_name;
            EditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.add_user_phone;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.add_user_confirm_phone;
            EditText confirmInput = rootView.findViewById(id);
            if (confirmInput == null) {
                break missingId;
            }

            id = R.id.add_user_submit;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; binding a view of another
            // type throws ClassCastException.
            return new AddUserMsgBinding((LinearLayout) rootView, nameInput, phoneInput, confirmInput, button);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its name: a
        // missing phone field, for example, reports the name of R.id.add_user_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
