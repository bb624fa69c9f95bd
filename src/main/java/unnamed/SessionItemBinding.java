/*
 * Gives a chat session row typed access to its avatar, title, content text, time and badge views.
 * Both inflate methods go through bind, which looks up each view by ID under the root and throws
 * at the first one missing. As a result, a constructed binding never holds a null view. The root
 * must be a LinearLayout.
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
 * View binding of a chat session row (layout session_item).
 */
public final class SessionItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final BGABadgeView badgeView;

    private SessionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView titleView, @NonNull TextView contentView, @NonNull TextView timeView, @NonNull BGABadgeView badgeView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.badgeView = badgeView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params of the row's XML root are not resolved against any
        // parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the row itself rather than parent.
        // Attaching is then done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.session_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionItemBinding bind(@NonNull View rootView) {
        ImageView avatarView = rootView.findViewById(R.id.avatar_view);
        if (avatarView == null) {
            // The message carries the resource name of the missing ID, so a layout mismatch shows
            // which view is absent.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatar_view));
        }
        TextView titleView = rootView.findViewById(R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title_view));
        }
        TextView contentView = rootView.findViewById(R.id.content_view);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.content_view));
        }
        TextView timeView = rootView.findViewById(R.id.time_view);
        if (timeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.time_view));
        }
        BGABadgeView badgeView = rootView.findViewById(R.id.badge_view);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.badge_view));
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new SessionItemBinding((LinearLayout) rootView, avatarView, titleView, contentView, timeView, badgeView);
    }
}
