/*
 * Inflates a form layout, or wraps one already inflated, and exposes its two text inputs and
 * submit button as typed fields. Both inflate overloads end in bind, which looks up seven child
 * views in a fixed order and either builds the binding or throws naming the first view it could
 * not find. The root itself must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditPairBinding {

    private final ConstraintLayout rootView;

    public final EditText inputFirst;

    public final EditText inputSecond;

    public final Button submitButton;

    /**
     * Receives all seven looked-up views but keeps only the root, both inputs and the button; the
     * other four must exist for bind to succeed but are not retained.
     */
    private EditPairBinding(
               ConstraintLayout rootView,
               ConstraintLayout contentLayout,
               EditText inputFirst,
               TextView itemContent,
               ConstraintLayout inputLayout,
               EditText inputSecond,
               TextView itemTitle,
               Button submitButton) {
        this.rootView = rootView;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.submitButton = submitButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditPairBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static EditPairBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but attaching is done by hand below, so passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(2131492905, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view and fails with its resource name when one is missing
    public static EditPairBinding bind( View rootView) {
        // Holds the ID of the lookup in progress; after a break it still names the view that was
        // not found.
        int id;
        missingId: {
            id = 2131297546;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131297548;
            EditText inputFirst = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = 2131297553;
            TextView itemContent = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = 2131297641;
            ConstraintLayout inputLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131297642;
            EditText inputSecond = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = 2131297643;
            TextView itemTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = 2131297869;
            Button submitButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Casting the root means a root that is not a ConstraintLayout throws
            // ClassCastException even when every child was found.
            return new EditPairBinding((ConstraintLayout) rootView, contentLayout, inputFirst, itemContent,
                    inputLayout, inputSecond, itemTitle, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message ends with the full
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
