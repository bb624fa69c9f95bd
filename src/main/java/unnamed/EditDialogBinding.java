/*
 * Holds typed references to the views of the layout_base_dialog layout, built either from a view
 * that is already inflated or by inflating that layout. Both inflate overloads inflate without
 * attaching, add the root to the parent only on request, and then pass the root to bind. bind
 * looks up each required child in a fixed order. The first lookup that fails ends the chain, and
 * that view's resource name is reported in a NullPointerException. The root must be a
 * ConstraintLayout, or the cast at the end of bind fails.
 */
package unnamed;

import cn.dradaria.care.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditDialogBinding {
    public final Button actionButton;

    public final TextView titleText;

    public final EditText inputEdit;

    public final TextView subtitleText;

    public final TextView footerText;

    private final ConstraintLayout rootView;

    /**
     * bind checks that container and countText are present, but they are not kept as fields, so
     * callers cannot reach them through this binding.
     */
    private EditDialogBinding(final ConstraintLayout rootView, final Button actionButton, final TextView titleText, final EditText inputEdit, final RelativeLayout container, final TextView subtitleText, final TextView footerText, final TextView countText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditDialogBinding bind(final View view) {
        // id always holds the view currently being looked up. When one of the nested checks falls
        // through, id names the first view that was missing, and the exception reports that name.
        int id;
        id = R.id.btn_left;

        final Button actionButton = (Button) ViewFinder.find(view, R.id.btn_left);
        if (actionButton != null) {
            id = R.id.dialog_title;

            final TextView titleText = (TextView) ViewFinder.find(view, R.id.dialog_title);
            if (titleText != null) {
                id = R.id.input_edit;

                final EditText inputEdit = (EditText) ViewFinder.find(view, R.id.input_edit);
                if (inputEdit != null) {
                    id = R.id.input_edit_container;

                    final RelativeLayout container = (RelativeLayout) ViewFinder.find(view, R.id.input_edit_container);
                    if (container != null) {
                        id = R.id.small_title_text;

                        final TextView subtitleText = (TextView) ViewFinder.find(view, R.id.small_title_text);
                        if (subtitleText != null) {
                            id = R.id.tv_error;

                            final TextView footerText = (TextView) ViewFinder.find(view, R.id.tv_error);
                            if (footerText != null) {
                                id = R.id.tv_input_lenght;

                                final TextView countText = (TextView) ViewFinder.find(view, R.id.tv_input_lenght);
                                if (countText != null) {
                                    // This is reached only when all seven lookups returned
                                    // non-null views.
                                    return new EditDialogBinding((ConstraintLayout) view, actionButton, titleText, inputEdit, container, subtitleText, footerText, countText);
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EditDialogBinding inflate(final LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static EditDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false still uses the parent to build layout params, and
        // adding the root is done explicitly below. With a null parent and attachToParent true,
        // parent.addView throws a NullPointerException.
        final View root = inflater.inflate(R.layout.layout_base_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
