/*
 * Holds typed references to the views of the gridview_layout layout, whose root is a LinearLayout.
 * Both inflate overloads inflate without attaching, add the root to the parent only on request,
 * and then pass the root to bind. bind looks up six required children in a fixed order. The first
 * lookup that fails ends the chain with a NullPointerException that names that view's resource.
 * The root must be a LinearLayout, or the final cast fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

public final class GridLayoutBinding {
    public final GridView gridView;

    public final RecyclerView topRecyclerView;

    public final RecyclerView bottomRecyclerView;

    public final TextView emptyText;

    public final View divider;

    private final LinearLayout rootView;

    /**
     * bind checks that popupLayout is present, but it is not stored, so the binding exposes only
     * the grid, the two lists, the tip text and the divider.
     */
    private GridLayoutBinding(final LinearLayout rootView, final GridView gridView, final RelativeLayout popupLayout, final RecyclerView topRecyclerView, final RecyclerView bottomRecyclerView, final TextView emptyText, final View divider) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.topRecyclerView = topRecyclerView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GridLayoutBinding bind(final View view) {
        // id always names the view being looked up at the moment. After a failed check it names
        // the first missing view, and the exception message uses that name.
        int id;
        id = R.id.gv;

        final GridView gridView = (GridView) ViewFinder.find(view, R.id.gv);
        if (gridView != null) {
            id = R.id.pop_layout;

            final RelativeLayout popupLayout = (RelativeLayout) ViewFinder.find(view, R.id.pop_layout);
            if (popupLayout != null) {
                id = R.id.rv1;

                final RecyclerView topRecyclerView = (RecyclerView) ViewFinder.find(view, R.id.rv1);
                if (topRecyclerView != null) {
                    id = R.id.rv2;

                    final RecyclerView bottomRecyclerView = (RecyclerView) ViewFinder.find(view, R.id.rv2);
                    if (bottomRecyclerView != null) {
                        id = R.id.tv_tip;

                        final TextView emptyText = (TextView) ViewFinder.find(view, R.id.tv_tip);
                        if (emptyText != null) {
                            id = R.id.view;

                            final View divider = ViewFinder.find(view, R.id.view);
                            if (divider != null) {
                                // This is reached only when all six lookups succeeded.
                                return new GridLayoutBinding((LinearLayout) view, gridView, popupLayout, topRecyclerView, bottomRecyclerView, emptyText, divider);
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static GridLayoutBinding inflate(final LayoutInflater inflater) {
        // This variant has no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static GridLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached but with the parent still supplies layout params. A null parent
        // together with attachToParent true makes parent.addView throw a NullPointerException.
        final View root = inflater.inflate(R.layout.gridview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
