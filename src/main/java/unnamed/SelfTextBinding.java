/*
 * Holds the views of the item_chat_self_text layout, each found once by ID. Every view is exposed
 * under two public names that point to the same object, for example time and timeView. This lets
 * holders written against either naming use one binding. bind checks the views in a fixed order
 * and fails on the first one missing; inflate builds the layout and then delegates to bind.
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
 * Views of chat row layout item_chat_self_text; some views are reachable under two names, as the rows that use it
 * name them.
 */
public final class SelfTextBinding {
    /**
     * The layout root; bind casts it to LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView time;
    public final TextView timeView;
    public final ImageView avatar;
    public final ImageView avatarView;
    public final TextView nickname;
    public final TextView nameView;
    public final TextView content;
    public final TextView contentView;
    public final ProgressBar sendProgress;
    public final ProgressBar progressView;
    public final ImageView sendFailed;
    public final ImageView failedView;
    public final TextView readState;
    public final TextView statusView;

    private SelfTextBinding(LinearLayout rootView, TextView time, ImageView avatar, TextView nickname, TextView content, ProgressBar sendProgress, ImageView sendFailed, TextView readState) {
        this.rootView = rootView;
        this.time = time;
        // The second names share the same objects, so setting text through timeView changes what
        // time shows.
        this.timeView = time;
        this.avatar = avatar;
        this.avatarView = avatar;
        this.nickname = nickname;
        this.nameView = nickname;
        this.content = content;
        this.contentView = content;
        this.sendProgress = sendProgress;
        this.progressView = sendProgress;
        this.sendFailed = sendFailed;
        this.failedView = sendFailed;
        this.readState = readState;
        this.statusView = readState;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelfTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the call returns the row root itself. When
        // attaching is requested, the root is added to parent by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_chat_self_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelfTextBinding bind(View view) {
        TextView time = ViewFinder.findChildViewById(view, R.id.chat_time);
        // A missing view stops binding with a NullPointerException that names the resource, such
        // as the chat_time ID.
        if (time == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_time));
        }
        ImageView avatar = ViewFinder.findChildViewById(view, R.id.chat_avatar);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_avatar));
        }
        TextView nickname = ViewFinder.findChildViewById(view, R.id.chat_name);
        if (nickname == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_name));
        }
        TextView content = ViewFinder.findChildViewById(view, R.id.chat_content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_content));
        }
        ProgressBar sendProgress = ViewFinder.findChildViewById(view, R.id.chat_progress);
        if (sendProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_progress));
        }
        ImageView sendFailed = ViewFinder.findChildViewById(view, R.id.chat_failed);
        if (sendFailed == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_failed));
        }
        TextView readState = ViewFinder.findChildViewById(view, R.id.chat_state);
        if (readState == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.chat_state));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after all seven views
        // have been found.
        return new SelfTextBinding((LinearLayout) view, time, avatar, nickname, content, sendProgress, sendFailed, readState);
    }
}
