/*
 * Binds dialog_message, a LinearLayout root with one TextView for the message text. Both inflate
 * overloads end in bind, which finds the TextView through ViewFinder and, if it is absent, throws
 * a NullPointerException carrying the full resource name of tv_message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of layout dialog_message.
 */
public final class DialogMessageBinding {
    private final LinearLayout rootView;

    public final TextView tvMessage;

    private DialogMessageBinding(LinearLayout rootView, TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // then casts. The parent only receives the view through addView when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMessageBinding bind(View view) {
        TextView tvMessage = ViewFinder.findChildViewById(view, R.id.tv_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_message));
        }
        return new DialogMessageBinding((LinearLayout) view, tvMessage);
    }
}
