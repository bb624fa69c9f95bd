/*
 * Inflates item_watch_message, one row of the watch message list, and keeps its time line, avatar,
 * content block, message text, location text and detail button as fields. The constructor looks up
 * every view from the root once, so the adapter reads fields and does not search the tree for each
 * row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of item_watch_message: the time line, and the avatar and content block of a message row.
 */
public final class ItemWatchMessageBinding {
    private final View rootView;

    public final TextView timeText;

    public final ImageView avatarImage;

    public final View contentLayout;

    public final TextView messageText;

    public final TextView locationText;

    public final View detailButton;

    private ItemWatchMessageBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup runs once, at construction, so the final fields stay tied to this one
        // inflated row.
        this.timeText = rootView.findViewById(R.id.time_text);
        this.avatarImage = rootView.findViewById(R.id.avatar_image);
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.messageText = rootView.findViewById(R.id.message_text);
        this.locationText = rootView.findViewById(R.id.location_text);
        this.detailButton = rootView.findViewById(R.id.detail_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemWatchMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_watch_message, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it.
            parent.addView(root);
        }
        return new ItemWatchMessageBinding(root);
    }
}
