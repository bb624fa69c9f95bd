/*
 * Wraps an inflated contact row whose root is a LinearLayout and keeps nine child views, from the
 * tick icon and texts to the avatar, title, phone and delete views. Every inflate path ends in
 * bind, which looks up each ID in a fixed order and stops at the first missing one, reporting its
 * resource name in a NullPointerException. The fields are final and set once in the private
 * constructor, so a binding that exists has every view present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout contact_item_tmp.
 */
public final class ContactItemBinding {
    /**
     * Cast from the view given to bind; any other root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvPhone;

    /**
     * Typed as a plain View, so any view class the layout places under delete_view is accepted.
     */
    @NonNull
    public final View deleteView;

    private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon, @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull RelativeLayout itemLayout, @NonNull ImageView ivSelect, @NonNull ImageView ivAvatar, @NonNull TextView tvTitle, @NonNull TextView tvPhone, @NonNull View deleteView) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.itemLayout = itemLayout;
        this.ivSelect = ivSelect;
        this.ivAvatar = ivAvatar;
        this.tvTitle = tvTitle;
        this.tvPhone = tvPhone;
        this.deleteView = deleteView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the parent only supplies layout params; attachToParent then adds the
        // view by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        // Always holds the ID being looked up, so after a break it names the view that was
        // missing.
        int id;
        // The labelled block either returns the binding or breaks out, so the code after it runs
        // only when a view is missing.
        missingId: {
            // Lookups run in this order; if both check_icon and name_text are absent, the error
            // names check_icon, the first one tried.
            id = R.id.check_icon;
            ImageView checkIcon = rootView.findViewById(id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.item_layout;
            RelativeLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.delete_view;
            View deleteView = rootView.findViewById(id);
            if (deleteView == null) {
                break missingId;
            }

            // Only at this point are all nine views known to be non-null, matching the @NonNull
            // fields.
            return new ContactItemBinding((LinearLayout) rootView, checkIcon, nameText, phoneText, itemLayout, ivSelect, ivAvatar, tvTitle, tvPhone, deleteView);
        }
        // The resource name is looked up only on failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
