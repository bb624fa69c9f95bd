/*
 * Holds typed references to the views of the list_dialog layout, whose root is a LinearLayout.
 * Both inflate overloads create the layout unattached, add it to the parent only on request, and
 * pass the root to bind. bind checks a title view, a RecyclerView and a cancel button, in that
 * order. It throws a NullPointerException that names the first one missing. The title view must be
 * present but is not kept.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDialogBinding {
    public final RecyclerView recyclerView;

    public final Button button;

    private final LinearLayout rootView;

    private ListDialogBinding(final LinearLayout rootView, final TextView textView, final RecyclerView recyclerView, final Button button) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListDialogBinding bind(final View view) {
        // id always names the view being looked up, so a failed check reports exactly that view.
        int id;
        id = R.id.fl_title;

        final TextView textView = (TextView) ViewFinder.find(view, R.id.fl_title);
        if (textView != null) {
            id = R.id.recyclerView;

            final RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.bt_cancel;

                final Button button = (Button) ViewFinder.find(view, R.id.bt_cancel);
                if (button != null) {
                    // This is reached only when all three views were found. The cast requires the
                    // root to be a LinearLayout.
                    return new ListDialogBinding((LinearLayout) view, textView, recyclerView, button);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListDialogBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated unattached so the parent only supplies layout params. A null parent
        // with attachToParent true makes addView throw a NullPointerException.
        final View root = inflater.inflate(R.layout.list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
