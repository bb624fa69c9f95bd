/*
 * Binds the snippet_edit_fields layout: bind looks up a button and three text inputs under a
 * LinearLayout root and keeps typed references to them, and the inflate overloads create that
 * layout and pass it to bind. Lookups run in a fixed order and stop at the first missing view,
 * which is reported by resource name.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class EditFieldsBinding {
    public final Button button;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    private final LinearLayout root;

    private EditFieldsBinding(LinearLayout root, LinearLayout rootLayout,
                             Button button,
                             EditText firstInput,
                             EditText secondInput,
                             EditText thirdInput) {
        this.root = root;
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    public static EditFieldsBinding bind(View view) {
        // id always tracks the view being looked up, so when a lookup fails the error below names
        // that view; e.g. a missing second_input leaves id at second_input.
        int id = R.id.button;
        // The root must itself be a LinearLayout, or this cast throws before any lookup.
        LinearLayout root = (LinearLayout) view;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.button);
        if (button != null) {
            id = R.id.first_input;
            EditText firstInput = (EditText) ViewFinder.findChildViewById(view, R.id.first_input);
            if (firstInput != null) {
                id = R.id.second_input;
                EditText secondInput = (EditText) ViewFinder.findChildViewById(view, R.id.second_input);
                if (secondInput != null) {
                    id = R.id.third_input;
                    EditText thirdInput = (EditText) ViewFinder.findChildViewById(view, R.id.third_input);
                    if (thirdInput != null) {
                        return new EditFieldsBinding(root, root, button, firstInput, secondInput, thirdInput);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EditFieldsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; a true
        // attachToParent then adds the view by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.snippet_edit_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
