/*
 * Gives typed access to the name input, phone input, shortcut spinner and save button of
 * edit_home_family. Both inflate overloads end in bind. bind looks the four views up by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout edit_home_family.
 */
public final class EditHomeFamilyBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final Spinner shortcutSpinner;

    @NonNull
    public final Button saveButton;

    private EditHomeFamilyBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput, @NonNull EditText phoneInput, @NonNull Spinner shortcutSpinner, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.shortcutSpinner = shortcutSpinner;
        this.saveButton = saveButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditHomeFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditHomeFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root rather
        // than the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.edit_home_family, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditHomeFamilyBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.ehf_name_input;
            EditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.ehf_phone_input;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.ehf_shortcut_spinner;
            Spinner shortcutSpinner = rootView.findViewById(id);
            if (shortcutSpinner == null) {
                break missingId;
            }

            id = R.id.ehf_save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout; binding any other view type throws
            // ClassCastException here.
            return new EditHomeFamilyBinding((LinearLayout) rootView, nameInput, phoneInput, shortcutSpinner, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
