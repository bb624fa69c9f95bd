/*
 * Inflates the layout, or takes an existing root, and resolves its phone input and send button.
 * bind throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * both fields non-null.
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
 * View binding of layout invited_mem.
 */
public final class InvitedMemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final Button sendButton;

    private InvitedMemBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneInput, @NonNull Button sendButton) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.sendButton = sendButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvitedMemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvitedMemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.invited_mem, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so a true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvitedMemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block to the one shared throw below.
        missingId: {
            id = R.id.invite_phone_input;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.invite_send_button;
            Button sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new InvitedMemBinding((LinearLayout) rootView, phoneInput, sendButton);
        }
        // getResourceName gives the full package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
