/*
 * Inflates chat_member_item and keeps its root and avatar image. There is no separate bind, so a
 * binding comes only from inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dradaria.care.R;

/**
 * Views of chat_member_item: one member's avatar in the chat members grid.
 */
public final class ChatMemberItemBinding {
    private final View rootView;

    public final ImageView avatarImage;

    private ChatMemberItemBinding(View rootView) {
        this.rootView = rootView;
        // Unchecked: avatarImage is null if the layout has no avatar_image view.
        this.avatarImage = rootView.findViewById(R.id.avatar_image);
    }

    public View getRoot() {
        return rootView;
    }

    public static ChatMemberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChatMemberItemBinding(root);
    }
}
