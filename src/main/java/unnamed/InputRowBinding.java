package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the input field and label of input_row.
 */
public final class InputRowBinding {
    public final EditText inputField;
    public final TextView label;
    private final ConstraintLayout root;

    private InputRowBinding(ConstraintLayout root, EditText inputField,
                           TextView label) {
        this.root = root;
        this.inputField = inputField;
        this.label = label;
    }

    /**
     * id follows the lookup order, so the exception names input_field if both views are missing.
     */
    public static InputRowBinding bind(View view) {
        int id = ViewIds.input_field;
        EditText inputField = (EditText) ViewFinder.findChildViewById(view, ViewIds.input_field);
        if (inputField != null) {
            id = ViewIds.label;
            TextView label = (TextView) ViewFinder.findChildViewById(view, ViewIds.label);
            if (label != null) {
                // The root cast happens after both lookups, so a wrong root type throws
                // ClassCastException only once both children are found.
                return new InputRowBinding((ConstraintLayout) view, inputField, label);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static InputRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view afterwards, so the inflated layout is what gets
     * bound. parent must not be null when attachToParent is true.
     */
    public static InputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
