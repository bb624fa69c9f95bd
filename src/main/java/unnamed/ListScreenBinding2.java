/*
 * Binds the snippet_list_screen2 layout: bind requires a button, a recycler view and a status view
 * under a ConstraintLayout root, in that order, and throws a NullPointerException naming the first
 * missing one; inflate creates the layout and hands it to bind.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.customview.StatusView;

public final class ListScreenBinding2 {
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final StatusView statusView;
    private final ConstraintLayout root;

    private ListScreenBinding2(ConstraintLayout root, Button actionButton,
                              RecyclerView recyclerView,
                              StatusView statusView) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
    }

    public static ListScreenBinding2 bind(View view) {
        int id = R.id.action_button;
        Button actionButton = (Button) ViewFinder.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            // The recycler view's id is a literal number rather than an R constant; it is still
            // stored in id, so a failed lookup is reported by its resource name.
            id = 2131297955;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297955);
            if (recyclerView != null) {
                id = R.id.status_view;
                StatusView statusView = (StatusView) ViewFinder.findChildViewById(view, R.id.status_view);
                if (statusView != null) {
                    // The cast to ConstraintLayout happens only after all three views are found.
                    return new ListScreenBinding2((ConstraintLayout) view, actionButton, recyclerView, statusView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attached manually only when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.snippet_list_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
