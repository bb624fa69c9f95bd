/*
 * Binds the dialog_count_down_content layout: a LinearLayout root holding a message text, a
 * countdown text and a confirm button. inflate creates the tree unattached, adds it to the parent
 * only if asked, and then passes it to bind, which finds the three children through ViewFinder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of layout dialog_count_down_content.
 */
public final class DialogCountDownContentBinding {
    private final LinearLayout rootView;

    public final TextView messageView;

    public final TextView countdownView;

    public final Button confirmButton;

    private DialogCountDownContentBinding(LinearLayout rootView, TextView messageView, TextView countdownView, Button confirmButton) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.countdownView = countdownView;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCountDownContentBinding inflate(LayoutInflater inflater) {
        // Passing no parent and false gives a detached tree that the caller places itself.
        return inflate(inflater, null, false);
    }

    public static DialogCountDownContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_count_down_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCountDownContentBinding bind(View view) {
        // Each child is checked right after its lookup, in the order message, countdown, confirm.
        // The first absent one throws a NullPointerException carrying its full resource name, so
        // each failure reports only one missing id.
        TextView messageView = ViewFinder.findChildViewById(view, R.id.message_text);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.message_text));
        }
        TextView countdownView = ViewFinder.findChildViewById(view, R.id.countdown_text);
        if (countdownView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.countdown_text));
        }
        Button confirmButton = ViewFinder.findChildViewById(view, R.id.confirm_button);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.confirm_button));
        }
        // The bound view must itself be a LinearLayout, or this cast fails.
        return new DialogCountDownContentBinding((LinearLayout) view, messageView, countdownView, confirmButton);
    }
}
