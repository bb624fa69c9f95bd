/*
 * Inflates or wraps the root of the peer image chat row and resolves six child views through
 * ViewFinder.findChildViewById. It throws a NullPointerException with the resource name of the
 * first lookup that comes back null. The constructor stores each view in a public field, and the
 * root is the LinearLayout passed to bind.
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
 * Views of chat row layout item_chat_peer_image; some views are reachable under two names, as the rows that use it
 * name them.
 */
public final class ItemArgs {
    private final LinearLayout rootView;

    public final TextView timeView;
    public final ImageView avatarView;
    public final TextView nameView;
    public final ImageView imageView;
    /**
     * Bound to the view with id chat_state.
     */
    public final TextView statusView;
    /**
     * Bound to the view with id chat_bubble.
     */
    public final LinearLayout contentView;

    private ItemArgs(LinearLayout rootView, TextView timeView, ImageView avatarView, TextView nameView, ImageView imageView, TextView statusView, LinearLayout contentView) {
        this.rootView = rootView;
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.imageView = imageView;
        this.statusView = statusView;
        this.contentView = contentView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * There is no single-argument inflate; callers pass the parent and the attach flag.
     */
    public static ItemArgs inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_peer_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so the first missing id is the one reported.
     */
    public static ItemArgs bind(View view) {
        TextView timeView = ViewFinder.findChildViewById(view, R.id.chat_time);
        if (timeView == null) {
            // getResourceName turns the id into package:type/name for the message.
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
        ImageView imageView = ViewFinder.findChildViewById(view, R.id.chat_image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_image));
        }
        TextView statusView = ViewFinder.findChildViewById(view, R.id.chat_state);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_state));
        }
        LinearLayout contentView = ViewFinder.findChildViewById(view, R.id.chat_bubble);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_bubble));
        }
        // The view passed in must be a LinearLayout; any other root fails this cast with
        // ClassCastException.
        return new ItemArgs((LinearLayout) view, timeView, avatarView, nameView, imageView, statusView, contentView);
    }
}
