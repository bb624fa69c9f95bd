/*
 * Binds edit_children_detail: a ScrollView holding avatar, name and phone rows, each an item
 * layout with a label and a value, followed by a show-code text, an edit-watch-info text and an
 * unbind button. inflate creates the tree unattached, adds it to the parent if asked, and passes
 * it to bind. bind looks up all twelve children and returns a binding only when each one is
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout edit_children_detail.
 */
public final class EditChildrenDetailBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout avatarItem;

    @NonNull
    public final TextView avatarLabel;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout nameItem;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout phoneItem;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView showCodeItem;

    @NonNull
    public final TextView editWatchInfoItem;

    @NonNull
    public final Button unbindItem;

    private EditChildrenDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout avatarItem, @NonNull TextView avatarLabel, @NonNull ImageView avatarImage, @NonNull LinearLayout nameItem, @NonNull TextView nameLabel, @NonNull TextView nameText, @NonNull LinearLayout phoneItem, @NonNull TextView phoneLabel, @NonNull TextView phoneText, @NonNull TextView showCodeItem, @NonNull TextView editWatchInfoItem, @NonNull Button unbindItem) {
        this.rootView = rootView;
        this.avatarItem = avatarItem;
        this.avatarLabel = avatarLabel;
        this.avatarImage = avatarImage;
        this.nameItem = nameItem;
        this.nameLabel = nameLabel;
        this.nameText = nameText;
        this.phoneItem = phoneItem;
        this.phoneLabel = phoneLabel;
        this.phoneText = phoneText;
        this.showCodeItem = showCodeItem;
        this.editWatchInfoItem = editWatchInfoItem;
        this.unbindItem = unbindItem;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EditChildrenDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the tree is built detached, and the caller adds getRoot where it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditChildrenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the ScrollView itself, which bind
        // then casts.
        View root = inflater.inflate(R.layout.edit_children_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditChildrenDetailBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress, so after a break it still names the
        // view that was not found.
        int id;
        // The labeled block lets every failed lookup leave with one break to a single throw
        // instead of repeating the throw twelve times. Because the block ends in a return, the
        // code after it is reached only through a break.
        missingId: {
            id = R.id.ecd_avatar_item;
            // Lookups run in field order, avatar row first. For example, if both the avatar item
            // and the unbind button were missing, the error would name ecd_avatar_item, because
            // the block stops at the first failure.
            LinearLayout avatarItem = rootView.findViewById(id);
            if (avatarItem == null) {
                break missingId;
            }

            id = R.id.ecd_avatar_label;
            TextView avatarLabel = rootView.findViewById(id);
            if (avatarLabel == null) {
                break missingId;
            }

            id = R.id.ecd_avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ecd_name_item;
            LinearLayout nameItem = rootView.findViewById(id);
            if (nameItem == null) {
                break missingId;
            }

            id = R.id.ecd_name_label;
            TextView nameLabel = rootView.findViewById(id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.ecd_name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.ecd_phone_item;
            LinearLayout phoneItem = rootView.findViewById(id);
            if (phoneItem == null) {
                break missingId;
            }

            id = R.id.ecd_phone_label;
            TextView phoneLabel = rootView.findViewById(id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.ecd_phone_text;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.ecd_show_code_item;
            TextView showCodeItem = rootView.findViewById(id);
            if (showCodeItem == null) {
                break missingId;
            }

            id = R.id.ecd_edit_watch_info_item;
            TextView editWatchInfoItem = rootView.findViewById(id);
            if (editWatchInfoItem == null) {
                break missingId;
            }

            id = R.id.ecd_unbind_item;
            Button unbindItem = rootView.findViewById(id);
            if (unbindItem == null) {
                break missingId;
            }

            // Reached only when all twelve lookups have succeeded. The root must be a ScrollView,
            // or this cast fails.
            return new EditChildrenDetailBinding((ScrollView) rootView, avatarItem, avatarLabel, avatarImage, nameItem, nameLabel, nameText, phoneItem, phoneLabel, phoneText, showCodeItem, editWatchInfoItem, unbindItem);
        }
        // getResourceName turns the numeric id into its full package-qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
