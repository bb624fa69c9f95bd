/*
 * Binds the input_row layout: bind requires an EditText and a TextView under a ConstraintLayout
 * root and fails with a NullPointerException naming the first one missing; inflate creates the
 * layout and passes it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

/**
 * Holds the input field and lengthText of input_row.
 */
public final class InputRowBinding {
    /**
     * Bound from the input_field id.
     */
    public final EditText nameInput;
    /**
     * Bound from the label id, not from an id named after length.
     */
    public final TextView lengthText;
    private final ConstraintLayout root;

    private InputRowBinding(ConstraintLayout root, EditText nameInput,
                           TextView lengthText) {
        this.root = root;
        this.nameInput = nameInput;
        this.lengthText = lengthText;
    }

    public static InputRowBinding bind(View view) {
        // input_field is checked first, so if both views are missing the error names input_field.
        int id = R.id.input_field;
        EditText nameInput = (EditText) ViewFinder.findChildViewById(view, R.id.input_field);
        if (nameInput != null) {
            id = R.id.label;
            TextView lengthText = (TextView) ViewFinder.findChildViewById(view, R.id.label);
            if (lengthText != null) {
                return new InputRowBinding((ConstraintLayout) view, nameInput, lengthText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static InputRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
