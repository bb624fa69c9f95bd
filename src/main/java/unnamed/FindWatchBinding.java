/*
 * Binds activity_find_watch, whose root must be a LinearLayout, to its tip text and confirm
 * button. inflate builds the view tree, and bind resolves the two children through required, so a
 * layout missing either view fails at once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/** View binding of layout activity_find_watch: the views its screen uses. */
public final class FindWatchBinding {
    private final LinearLayout rootView;
    public final TextView tipText;
    public final Button confirmButton;

    private FindWatchBinding(LinearLayout rootView, TextView tipText, Button confirmButton) {
        this.rootView = rootView;
        this.tipText = tipText;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FindWatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater still gets false, and the
     * root is added afterwards, so the parent can supply layout params without the view being
     * attached twice.
     */
    public static FindWatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_find_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FindWatchBinding bind(View rootView) {
        return new FindWatchBinding((LinearLayout) rootView, required(rootView, R.id.tip_text), required(rootView, R.id.confirm_button));
    }

    /**
     * V is inferred from the call site, so a view of the wrong type shows up there as a
     * ClassCastException. A missing id throws, and the message holds the id's full resource name.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
