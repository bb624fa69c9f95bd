/*
 * Holds the add-contact form: a relation GridView and nickname and phone EditTexts under a
 * LinearLayout root. inflate passes the root to bind, which checks relation_grid, nickname_input
 * and phone_input in that order. bind builds the instance only when all three are found; otherwise
 * a NullPointerException names the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout add_contact.
 */
public final class AddContactBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView relationGrid;

    @NonNull
    public final EditText nicknameInput;

    @NonNull
    public final EditText phoneInput;

    /**
     * Only bind calls this, with every view already checked non-null.
     */
    private AddContactBinding(@NonNull LinearLayout rootView, @NonNull GridView relationGrid, @NonNull EditText nicknameInput, @NonNull EditText phoneInput) {
        this.rootView = rootView;
        this.relationGrid = relationGrid;
        this.nicknameInput = nicknameInput;
        this.phoneInput = phoneInput;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the layout root comes back; it is added to parent
        // only when attachToParent is true, which needs parent non-null.
        View root = inflater.inflate(R.layout.add_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddContactBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the failing view; if relation_grid
        // and nickname_input are present but phone_input is not, the message names phone_input.
        missingId: {
            id = R.id.relation_grid;
            GridView relationGrid = rootView.findViewById(id);
            if (relationGrid == null) {
                break missingId;
            }

            id = R.id.nickname_input;
            EditText nicknameInput = rootView.findViewById(id);
            if (nicknameInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            return new AddContactBinding((LinearLayout) rootView, relationGrid, nicknameInput, phoneInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
