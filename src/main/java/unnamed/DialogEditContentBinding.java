/*
 * Binds dialog_edit_content: a LinearLayout root with a message TextView above an EditText for
 * input. inflate builds the tree unattached, adds it to the parent only if asked, and hands it to
 * bind, which finds both children through ViewFinder and rejects a tree missing either one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of layout dialog_edit_content.
 */
public final class DialogEditContentBinding {
    private final LinearLayout rootView;

    public final TextView message;

    public final EditText input;

    private DialogEditContentBinding(LinearLayout rootView, TextView message, EditText input) {
        this.rootView = rootView;
        this.message = message;
        this.input = input;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEditContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEditContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditContentBinding bind(View view) {
        // The message id is checked before the input id, so when both are missing the exception
        // names message_text. The message carries the full resource name.
        TextView message = ViewFinder.findChildViewById(view, R.id.message_text);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.message_text));
        }
        EditText input = ViewFinder.findChildViewById(view, R.id.input_text);
        if (input == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.input_text));
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new DialogEditContentBinding((LinearLayout) view, message, input);
    }
}
