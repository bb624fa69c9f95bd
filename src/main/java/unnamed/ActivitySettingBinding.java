/*
 * Binds the settings screen views: an account row, the update entry with its dot image, and the
 * privacy, agreement, change-password, about, feedback and logout entries. inflate hands the root
 * to bind, whose constructor casts it to LinearLayout and looks up each child by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_setting.
 */
public final class ActivitySettingBinding {
    private final LinearLayout rootView;
    public final LinearLayout accountLayout;
    public final TextView updateView;
    public final ImageView updateDot;
    public final TextView privacyView;
    public final TextView agreementView;
    public final TextView changePasswordView;
    public final TextView aboutView;
    public final TextView feedbackView;
    public final TextView logoutView;

    private ActivitySettingBinding(View root) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException and no field is set.
        rootView = (LinearLayout) root;
        // Lookups are unchecked: an id missing from the layout leaves that field null for callers
        // to deal with.
        accountLayout = root.findViewById(R.id.account_layout);
        updateView = root.findViewById(R.id.update_view);
        updateDot = root.findViewById(R.id.update_dot);
        privacyView = root.findViewById(R.id.privacy_view);
        agreementView = root.findViewById(R.id.agreement_view);
        changePasswordView = root.findViewById(R.id.change_password_view);
        aboutView = root.findViewById(R.id.about_view);
        feedbackView = root.findViewById(R.id.feedback_view);
        logoutView = root.findViewById(R.id.logout_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout
        // root; attachToParent true then adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingBinding bind(View root) {
        return new ActivitySettingBinding(root);
    }
}
