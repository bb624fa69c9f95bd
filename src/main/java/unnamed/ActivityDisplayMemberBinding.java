/*
 * Binds the member detail layout activity_display_member. Its ScrollView root holds an avatar row,
 * relation and phone rows, three permission rows (basic, positioning, management) each with a
 * label and an indicator view, and transfer-admin and remove-member buttons. The inflate overloads
 * pass the inflated root to bind. bind looks up all nineteen children in a fixed order and builds
 * the holder only when every lookup succeeds; the first missing id stops the search and is
 * reported in a NullPointerException.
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
 * View binding of layout activity_display_member.
 */
public final class ActivityDisplayMemberBinding {
    /**
     * The root is a ScrollView rather than a LinearLayout, so getRoot() and bind's cast use that
     * type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout avatarLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout relationLayout;

    @NonNull
    public final TextView relationDescText;

    @NonNull
    public final TextView relationText;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final LinearLayout basicPermissionLayout;

    @NonNull
    public final TextView basicPermissionLabel;

    /**
     * The permission indicators are typed as plain View, so bind accepts any view with these ids,
     * and callers must cast if they need a subclass.
     */
    @NonNull
    public final View basicPermissionView;

    @NonNull
    public final LinearLayout positioningPermissionLayout;

    @NonNull
    public final TextView positioningPermissionLabel;

    @NonNull
    public final View positioningPermissionView;

    @NonNull
    public final LinearLayout managementPermissionLayout;

    @NonNull
    public final TextView managementPermissionLabel;

    @NonNull
    public final View managementPermissionView;

    @NonNull
    public final Button transferAdminButton;

    @NonNull
    public final Button removeMemberButton;

    private ActivityDisplayMemberBinding(@NonNull ScrollView rootView, @NonNull LinearLayout avatarLayout, @NonNull ImageView avatarImage, @NonNull LinearLayout relationLayout, @NonNull TextView relationDescText, @NonNull TextView relationText, @NonNull LinearLayout phoneLayout, @NonNull TextView phoneLabel, @NonNull TextView phoneText, @NonNull LinearLayout basicPermissionLayout, @NonNull TextView basicPermissionLabel, @NonNull View basicPermissionView, @NonNull LinearLayout positioningPermissionLayout, @NonNull TextView positioningPermissionLabel, @NonNull View positioningPermissionView, @NonNull LinearLayout managementPermissionLayout, @NonNull TextView managementPermissionLabel, @NonNull View managementPermissionView, @NonNull Button transferAdminButton, @NonNull Button removeMemberButton) {
        this.rootView = rootView;
        this.avatarLayout = avatarLayout;
        this.avatarImage = avatarImage;
        this.relationLayout = relationLayout;
        this.relationDescText = relationDescText;
        this.relationText = relationText;
        this.phoneLayout = phoneLayout;
        this.phoneLabel = phoneLabel;
        this.phoneText = phoneText;
        this.basicPermissionLayout = basicPermissionLayout;
        this.basicPermissionLabel = basicPermissionLabel;
        this.basicPermissionView = basicPermissionView;
        this.positioningPermissionLayout = positioningPermissionLayout;
        this.positioningPermissionLabel = positioningPermissionLabel;
        this.positioningPermissionView = positioningPermissionView;
        this.managementPermissionLayout = managementPermissionLayout;
        this.managementPermissionLabel = managementPermissionLabel;
        this.managementPermissionView = managementPermissionView;
        this.transferAdminButton = transferAdminButton;
        this.removeMemberButton = removeMemberButton;
    }

    /**
     * Returns the outermost view, the one a caller attaches or shows.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisplayMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_ attributes on the root are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisplayMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, and the addView below does it once when
        // attachToParent is true. A null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_display_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisplayMemberBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so after a break it names the
        // view that was not found.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw
        // below. The label shares its name with the later local String, which Java allows because
        // labels live in their own namespace.
        missingId: {
            id = R.id.member_avatar_layout;
            // findViewById searches rootView and all its descendants and returns null on a miss;
            // the check after it turns that null into a break.
            LinearLayout avatarLayout = rootView.findViewById(id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.member_avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.member_relation_layout;
            LinearLayout relationLayout = rootView.findViewById(id);
            if (relationLayout == null) {
                break missingId;
            }

            id = R.id.member_relation_desc;
            TextView relationDescText = rootView.findViewById(id);
            if (relationDescText == null) {
                break missingId;
            }

            id = R.id.member_relation_text;
            TextView relationText = rootView.findViewById(id);
            if (relationText == null) {
                break missingId;
            }

            id = R.id.member_phone_layout;
            LinearLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            // Example: if member_phone_label is absent, the first six lookups succeed, this one
            // sets id to member_phone_label and finds null. The break then makes the message name
            // that id, even if later ids are missing too.
            id = R.id.member_phone_label;
            TextView phoneLabel = rootView.findViewById(id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.member_phone_text;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.member_basic_permission_layout;
            LinearLayout basicPermissionLayout = rootView.findViewById(id);
            if (basicPermissionLayout == null) {
                break missingId;
            }

            id = R.id.member_basic_permission_label;
            TextView basicPermissionLabel = rootView.findViewById(id);
            if (basicPermissionLabel == null) {
                break missingId;
            }

            id = R.id.member_basic_permission_view;
            View basicPermissionView = rootView.findViewById(id);
            if (basicPermissionView == null) {
                break missingId;
            }

            id = R.id.member_positioning_permission_layout;
            LinearLayout positioningPermissionLayout = rootView.findViewById(id);
            if (positioningPermissionLayout == null) {
                break missingId;
            }

            id = R.id.member_positioning_permission_label;
            TextView positioningPermissionLabel = rootView.findViewById(id);
            if (positioningPermissionLabel == null) {
                break missingId;
            }

            id = R.id.member_positioning_permission_view;
            View positioningPermissionView = rootView.findViewById(id);
            if (positioningPermissionView == null) {
                break missingId;
            }

            id = R.id.member_management_permission_layout;
            LinearLayout managementPermissionLayout = rootView.findViewById(id);
            if (managementPermissionLayout == null) {
                break missingId;
            }

            id = R.id.member_management_permission_label;
            TextView managementPermissionLabel = rootView.findViewById(id);
            if (managementPermissionLabel == null) {
                break missingId;
            }

            id = R.id.member_management_permission_view;
            View managementPermissionView = rootView.findViewById(id);
            if (managementPermissionView == null) {
                break missingId;
            }

            // The two buttons are looked up last, so a layout missing only a button reports it
            // only after all seventeen rows, labels and indicators were found.
            id = R.id.member_transfer_admin;
            Button transferAdminButton = rootView.findViewById(id);
            if (transferAdminButton == null) {
                break missingId;
            }

            id = R.id.member_remove;
            Button removeMemberButton = rootView.findViewById(id);
            if (removeMemberButton == null) {
                break missingId;
            }

            // This return is reached only when all nineteen locals are non-null. The cast throws
            // ClassCastException if the root view is not a ScrollView.
            return new ActivityDisplayMemberBinding((ScrollView) rootView, avatarLayout, avatarImage, relationLayout, relationDescText, relationText, phoneLayout, phoneLabel, phoneText, basicPermissionLayout, basicPermissionLabel, basicPermissionView, positioningPermissionLayout, positioningPermissionLabel, positioningPermissionView, managementPermissionLayout, managementPermissionLabel, managementPermissionView, transferAdminButton, removeMemberButton);
        }
        // This line runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path; the caller gets the exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
