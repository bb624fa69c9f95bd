/*
 * Binds the views of an own voice row: time, avatar, name, bubble, voice icon, duration, progress,
 * a status text, a read-state text and a failed icon. bind looks them up one by one and throws at
 * the first absent view, naming its id, so a returned binding has no null field. Four fields alias
 * another field and hold the very same view object: senderView and avatarView, contentView and
 * bubbleLayout, icon and voiceIcon, durationText and durationView. Changing one of them therefore
 * changes what its alias shows. getItemView and getRoot likewise return the same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of chat row layout item_chat_self_voice; some views are reachable under two names, as the rows that use it
 * name them.
 */
public final class ChatItemContext {
    /**
     * The cast in bind requires a LinearLayout root. Both getRoot and getItemView return this same
     * root.
     */
    private final LinearLayout rootView;

    public final TextView timeView;
    public final ImageView avatarView;
    /**
     * The same object as avatarView, assigned from the same constructor argument.
     */
    public final ImageView senderView;
    public final TextView nameView;
    public final LinearLayout bubbleLayout;
    /**
     * The same object as bubbleLayout, so here it is a LinearLayout rather than a text view.
     */
    public final LinearLayout contentView;
    public final ImageView voiceIcon;
    public final ImageView icon;
    public final TextView durationView;
    public final TextView durationText;
    public final ProgressBar progressView;
    public final TextView statusView;
    public final TextView readView;
    public final ImageView failedView;

    /**
     * Ten child views come in besides the root, and they fill fourteen public fields, because four
     * fields take an argument that another field also takes.
     */
    private ChatItemContext(LinearLayout rootView, TextView timeView, ImageView avatarView, TextView nameView, LinearLayout bubbleLayout, ImageView voiceIcon, TextView durationView, ProgressBar progressView, TextView statusView, TextView readView, ImageView failedView) {
        this.rootView = rootView;
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.senderView = avatarView;
        this.nameView = nameView;
        this.bubbleLayout = bubbleLayout;
        this.contentView = bubbleLayout;
        this.voiceIcon = voiceIcon;
        this.icon = voiceIcon;
        this.durationView = durationView;
        this.durationText = durationView;
        this.progressView = progressView;
        this.statusView = statusView;
        this.readView = readView;
        this.failedView = failedView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getItemView() {
        return rootView;
    }

    public static ChatItemContext inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_self_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked before the next one runs, so the exception names the first missing id
     * in this order and the remaining lookups are not made.
     */
    public static ChatItemContext bind(View view) {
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
        LinearLayout bubbleLayout = ViewFinder.findChildViewById(view, R.id.chat_bubble);
        if (bubbleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_bubble));
        }
        ImageView voiceIcon = ViewFinder.findChildViewById(view, R.id.chat_voice_icon);
        if (voiceIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_voice_icon));
        }
        TextView durationView = ViewFinder.findChildViewById(view, R.id.chat_duration);
        if (durationView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_duration));
        }
        ProgressBar progressView = ViewFinder.findChildViewById(view, R.id.chat_progress);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_progress));
        }
        // statusView holds the view with id chat_failed and readView the one with id chat_state.
        // failedView is a third, separate view with id chat_failed_icon.
        TextView statusView = ViewFinder.findChildViewById(view, R.id.chat_failed);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_failed));
        }
        TextView readView = ViewFinder.findChildViewById(view, R.id.chat_state);
        if (readView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_state));
        }
        ImageView failedView = ViewFinder.findChildViewById(view, R.id.chat_failed_icon);
        if (failedView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_failed_icon));
        }
        // Reached only when all ten lookups have succeeded. The root cast throws
        // ClassCastException if the row root is not a LinearLayout.
        return new ChatItemContext((LinearLayout) view, timeView, avatarView, nameView, bubbleLayout, voiceIcon, durationView, progressView, statusView, readView, failedView);
    }
}
