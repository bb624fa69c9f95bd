/*
 * Binds the two views of activity_set_common_location, a RecyclerView and a Button, to fields.
 * bind looks up both through required, which throws when an ID is missing, and casts the root to
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/** View binding of layout activity_set_common_location: the views its screen uses. */
public final class SetCommonLocationBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Button btnAdd;

    private SetCommonLocationBinding(LinearLayout rootView, RecyclerView recyclerView, Button btnAdd) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btnAdd = btnAdd;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SetCommonLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetCommonLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_common_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SetCommonLocationBinding bind(View rootView) {
        // Arguments are evaluated left to right, so a missing recycler_view is reported before a
        // missing btn_add.
        return new SetCommonLocationBinding((LinearLayout) rootView, required(rootView, R.id.recycler_view), required(rootView, R.id.btn_add));
    }

    private static <V extends View> V required(View rootView, int id) {
        // V is inferred from the type the caller expects. A view of another class fails with
        // ClassCastException where the result is used, not inside this method.
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
