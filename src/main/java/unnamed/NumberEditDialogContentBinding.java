/*
 * Holds the views of the number edit dialog's layout: inflate builds it from the layout file, bind
 * checks and wraps an existing view tree, and the caller reads the input field and the root from
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/**
 * Views of layout number_edit_dialog_content.
 */
public final class NumberEditDialogContentBinding {
    private final LinearLayout rootView;

    public final EditText input;

    private NumberEditDialogContentBinding(LinearLayout rootView, EditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static NumberEditDialogContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NumberEditDialogContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so the returned root is always the
        // layout itself; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.number_edit_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NumberEditDialogContentBinding bind(View view) {
        EditText input = ViewFinder.findChildViewById(view, R.id.input_text);
        if (input == null) {
            // A layout without input_text fails here at once, naming the missing id.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.input_text));
        }
        return new NumberEditDialogContentBinding((LinearLayout) view, input);
    }
}
