/*
 * Inflates activity_destory_account_unbind and exposes its tip text and unbind button as fields.
 * The root is kept as a plain View, and both inflate methods end in bind, which only looks up the
 * two views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import cn.dradaria.care.R;

/**
 * View binding of activity_destory_account_unbind: unbind the watches before cancelling the account.
 */
public final class DestoryAccountUnbindBinding {
    private final View rootView;
    public final TextView unbindTip;
    public final Button unbindButton;

    private DestoryAccountUnbindBinding(View root) {
        rootView = root;
        // These lookups are not checked, so a missing id leaves its field null until something
        // uses it.
        unbindTip = root.findViewById(R.id.unbind_tip);
        unbindButton = root.findViewById(R.id.unbind_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static DestoryAccountUnbindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DestoryAccountUnbindBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater sees the parent only for its layout params; any attaching happens below.
        View root = inflater.inflate(R.layout.activity_destory_account_unbind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DestoryAccountUnbindBinding bind(View root) {
        return new DestoryAccountUnbindBinding(root);
    }
}
