/*
 * Inflates the contact row layout or takes an existing root, and resolves five views by id inside
 * a labeled block. A failed lookup breaks out to one throw that names the missing id, so a
 * returned binding has every field non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout item_contact.
 */
public final class ItemContactBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findViewById also checks the root itself, so contact_item_layout may be the root or a
     * descendant.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    /**
     * Typed as plain View, so the badge can be any view class in the layout.
     */
    @NonNull
    public final View badge;

    private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView phone, @NonNull View badge) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.avatar = avatar;
        this.name = name;
        this.phone = phone;
        this.badge = badge;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        // Updated before each lookup; after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.contact_item_layout;
            LinearLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                // Lookups stop at the first missing view, so only one id is ever reported.
                break missingId;
            }

            id = R.id.contact_avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.contact_name_text;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.contact_phone_text;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.contact_badge;
            View badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
            return new ItemContactBinding((LinearLayout) rootView, itemLayout, avatar, name, phone, badge);
        }
        // The message carries the full resource name, such as package:id/contact_badge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
