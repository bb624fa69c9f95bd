/*
 * Gathers the account-and-security screen views: a notification switch image, the password,
 * version, new-version hint, check-update and remove-device text views, and a logout button.
 * inflate passes the root to bind, whose constructor looks up each one by id without checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import cn.dradaria.care.R;

/**
 * View binding of activity_user_data: account and security rows.
 */
public final class ActivityUserDataBinding {
    /**
     * Kept as a plain View, so this layout's root type is not constrained and getRoot returns
     * View.
     */
    private final View rootView;
    public final ImageView notificationSwitch;
    public final TextView passwordLayout;
    public final TextView versionText;
    public final TextView newVersionTip;
    public final TextView checkUpdateLayout;
    public final TextView removeDeviceLayout;
    public final Button logoutButton;

    private ActivityUserDataBinding(View root) {
        rootView = root;
        // A missing id leaves the field null rather than throwing, since findViewById returns null
        // when nothing matches.
        notificationSwitch = root.findViewById(R.id.tongzhi_layout_id);
        passwordLayout = root.findViewById(R.id.password_layout_id);
        versionText = root.findViewById(R.id.version_text);
        newVersionTip = root.findViewById(R.id.new_version_tip);
        checkUpdateLayout = root.findViewById(R.id.check_update_layout_id);
        removeDeviceLayout = root.findViewById(R.id.removedevice_layout_id);
        logoutButton = root.findViewById(R.id.logout_id);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityUserDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUserDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the inflated view is returned; addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_user_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserDataBinding bind(View root) {
        return new ActivityUserDataBinding(root);
    }
}
