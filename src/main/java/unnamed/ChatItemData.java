/*
 * Binds the five child views of a peer text row: time, avatar, name, message content and state
 * text. inflate builds item_chat_peer_text and passes its root to bind. bind checks each lookup in
 * turn and throws at the first missing one, naming its id, so a returned binding has every field
 * set.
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
 * Views of chat row layout item_chat_peer_text; some views are reachable under two names, as the rows that use it
 * name them.
 */
public final class ChatItemData {
    /**
     * Cast from the view given to bind, so that view must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView timeView;
    public final ImageView avatarView;
    public final TextView nameView;
    /**
     * Here contentView is a TextView holding the message text, unlike the LinearLayout of the same
     * name in ChatItemContext.
     */
    public final TextView contentView;
    /**
     * Bound from chat_state, the same id that ChatItemContext uses for its readView.
     */
    public final TextView statusView;

    private ChatItemData(LinearLayout rootView, TextView timeView, ImageView avatarView, TextView nameView, TextView contentView, TextView statusView) {
        this.rootView = rootView;
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.contentView = contentView;
        this.statusView = statusView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating unattached and then adding the view by hand lets bind work on the row root. A true
     * attachToParent needs a non-null parent.
     */
    public static ChatItemData inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_peer_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatItemData bind(View view) {
        TextView timeView = ViewFinder.findChildViewById(view, R.id.chat_time);
        if (timeView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_time));
        }
        ImageView avatarView = ViewFinder.findChildViewById(view, R.id.chat_avatar);
        if (avatarView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_avatar));
        }
        TextView nameView = ViewFinder.findChildViewById(view, R.id.chat_name);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_name));
        }
        TextView contentView = ViewFinder.findChildViewById(view, R.id.chat_content);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_content));
        }
        TextView statusView = ViewFinder.findChildViewById(view, R.id.chat_state);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_state));
        }
        return new ChatItemData((LinearLayout) view, timeView, avatarView, nameView, contentView, statusView);
    }
}
