/*
 * Holds the views of one chat list row: avatar, title, subtitle, time and a BGABadgeView badge.
 * inflate creates chat_list_item and hands its root to bind. bind checks the five lookups in order
 * and throws at the first missing one, naming its id, so every field of a returned binding is
 * non-null.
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
import cn.bingoogolapple.badgeview.BGABadgeView;
import cn.dradaria.care.R;

/**
 * View binding of a chat list row (layout chat_list_item).
 */
public final class ChatListItemBinding {
    /**
     * The row root. bind casts the given view to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final BGABadgeView badgeView;

    private ChatListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull BGABadgeView badgeView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.badgeView = badgeView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the row root are not applied, because
        // LayoutInflater builds them only from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here and the view is added by hand, so the view passed on to bind is
        // the row root rather than the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatListItemBinding bind(@NonNull View rootView) {
        // The generic lookup casts to the declared type on assignment, so a view of another class
        // under this id throws ClassCastException rather than reaching the null check.
        ImageView avatarImage = rootView.findViewById(R.id.avatar_image);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatar_image));
        }
        TextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title_text));
        }
        TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.subtitle_text));
        }
        TextView timeText = rootView.findViewById(R.id.time_text);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.time_text));
        }
        BGABadgeView badgeView = rootView.findViewById(R.id.badge_view);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.badge_view));
        }
        // Reached only after all five checks have passed.
        return new ChatListItemBinding((LinearLayout) rootView, avatarImage, titleText, subtitleText, timeText, badgeView);
    }
}
