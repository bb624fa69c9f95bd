/*
 * Wraps the inflated activity_find_accounts view and exposes its code input and confirm button as
 * fields. Both inflate overloads go through bind, and the private constructor looks each view up
 * once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import cn.dradaria.care.R;
import cn.dradaria.care.customview.NumInputRectView;

/**
 * View binding of activity_find_accounts: code input and confirm button.
 */
public final class FindAccountsBinding {
    private final View rootView;
    public final NumInputRectView inputView;
    public final Button ensureButton;

    /**
     * Each field holds what findViewById returns for its id, which is null when the layout has no
     * such view. Nothing here checks for that.
     */
    private FindAccountsBinding(View root) {
        rootView = root;
        inputView = root.findViewById(R.id.input_view);
        ensureButton = root.findViewById(R.id.ensure_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static FindAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it by
     * hand after an unattached inflate.
     */
    public static FindAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_find_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FindAccountsBinding bind(View root) {
        return new FindAccountsBinding(root);
    }
}
