/*
 * Keeps the shared views of one own row and fills them for each message in three calls.
 * bindPosition sets the time line, bindMessage sets the name and avatar, and bindState sets the
 * send-state views. The views are typed as plain View, and each one is checked with instanceof or
 * a null test before use, so a view that is null or of another type is skipped. The one exception
 * is timeView, which bindPosition uses unchecked. setCallback and setFirstItem store state that is
 * read later, during binding.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;

/**
 * Binds the parts every own (right-hand) tiny-chat row shares: the time line, the user's avatar
 * and name, and the send state (1 sending shows the progress, 2 failed shows the failed mark,
 * which resends the message through the callback).
 */
public class ChatItemHelper {
    /** Messages closer than this to the one above share its time line. */
    static final long TIME_GAP_MS = 5 * 60 * 1000;

    private final Context context;
    private final UserManager userManager;
    private final View timeView;
    private final View avatarView;
    private final View nameView;
    private final View statusView;
    private final View progressView;
    private final View failedView;
    /**
     * Read when the failed view is tapped, not when the listener is set, so a callback set after
     * bindState still takes effect. When it is null, a tap does nothing.
     */
    private ChatItemCallback callback;
    /**
     * When true, bindPosition shows the time line whatever the gap.
     */
    private boolean firstItem;

    public ChatItemHelper(Context context, UserManager userManager, MyDataBase database, View timeView,
            View avatarView, View nameView, View statusView, View progressView, View failedView) {
        this.context = context;
        this.userManager = userManager;
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.progressView = progressView;
        this.failedView = failedView;
    }

    public void setCallback(ChatItemCallback callback) {
        this.callback = callback;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    /**
     * position must be a valid index into messages, and timeView must be non-null because it is
     * used without a check.
     */
    public void bindPosition(List<TinyChatMessage> messages, int position) {
        long time = messages.get(position).getTimestamp();
        // position == 0 shows the first row's time and also keeps position - 1 from indexing -1.
        // Example: rows at 10:00:00 and 10:05:00 differ by 300000 ms, which is not more than the
        // 300000 ms gap, so the second row hides its time. At 10:05:01 the gap is 300001 ms and
        // the time shows.
        boolean show = firstItem || position == 0
                || time - messages.get(position - 1).getTimestamp() > TIME_GAP_MS;
        timeView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && timeView instanceof TextView) {
            ((TextView) timeView).setText(AppUtils.formatFullDate(time));
        }
    }

    /**
     * Fills the name and avatar from the signed-in user's info. With no user info both views keep
     * what they showed before, and an empty avatar URL skips the image load.
     */
    public void bindMessage(TinyChatMessage message) {
        if (nameView instanceof TextView && userManager.getUserInfo() != null) {
            ((TextView) nameView).setText(userManager.getUserInfo().getName());
        }
        if (avatarView instanceof ImageView && userManager.getUserInfo() != null
                && !TextUtils.isEmpty(userManager.getUserInfo().getAvator())) {
            Glide.with(context).load(userManager.getUserInfo().getAvator()).into((ImageView) avatarView);
        }
    }

    public void bindState(TinyChatMessage message) {
        if (statusView != null) {
            // Any non-zero state shows the status view, so it is visible both while sending (1)
            // and after a failure (2).
            statusView.setVisibility(message.getSendState() == 0 ? View.GONE : View.VISIBLE);
        }
        if (progressView != null) {
            progressView.setVisibility(message.getSendState() == 1 ? View.VISIBLE : View.GONE);
        }
        if (failedView != null) {
            failedView.setVisibility(message.getSendState() == 2 ? View.VISIBLE : View.GONE);
            // A new listener replaces the old one on each bind, so a recycled row resends the
            // message it shows now. The listener is set whatever the state, but only a visible
            // failed view, at state 2, can be tapped.
            failedView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onMediaClick(message);
                }
            });
        }
    }
}
