/*
 * Binds the parts that every chat row for the user's own messages shares: the time line, the
 * sender's relationship name and avatar, and the send-state views. One constructor serves text and
 * image rows and the other serves voice rows; both map their views onto the same fields, so the
 * bind methods work for both kinds. The adapter sets a listener and the firstItem flag, then calls
 * bindTime or bindList, bindSender or bindInfo, and bindStatus for each row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

/**
 * Fills the shared parts of the user's own chat rows: the time line, sender name and avatar, and
 * the send state (0 sent, 1 sending, 2 failed; a failed row can be sent again).
 */
public class MessageItemHelper {
    /** A time line is shown above a message sent more than this many seconds after the last. */
    private static final double TIME_GAP_SECONDS = 3 * 60;

    private final Context context;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView timeView;
    private final View progressView;
    private final View failedView;
    private final TextView stateView;
    /**
     * Either setter sets this, and the last call wins. bindStatus reads it only when the failed
     * view is clicked.
     */
    private MessageItemListener listener;
    /**
     * When this is true, every row this helper binds shows its time line, whatever the gap.
     */
    private boolean firstItem;

    /**
     * For text and image rows.
     */
    public MessageItemHelper(Context context, DeviceInfoSource userManager, MyDataBase database, ImageView avatar,
            ProgressBar sendProgress, View sendFailed, TextView nickname, TextView time, TextView readState) {
        this.context = context;
        this.avatarView = avatar;
        this.nameView = nickname;
        this.timeView = time;
        this.progressView = sendProgress;
        this.failedView = sendFailed;
        this.stateView = readState;
    }

    /**
     * For voice rows; the status view shows the failed state.
     */
    public MessageItemHelper(Context context, DeviceInfoSource userManager, MyDataBase database, TextView nameView,
            TextView timeView, TextView statusView, TextView readView, View contentView, ImageView senderView) {
        this.context = context;
        this.avatarView = senderView;
        this.nameView = nameView;
        this.timeView = timeView;
        // Voice rows have no progress view, so bindStatus shows nothing for the sending state on
        // them.
        this.progressView = null;
        this.failedView = statusView;
        this.stateView = readView;
    }

    public void setListener(MessageItemListener listener) {
        this.listener = listener;
    }

    public void setAudioPlayListener(AudioPlayListener listener) {
        this.listener = listener;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public void bindTime(List<ChatMessage> messages, int position) {
        ChatMessage message = messages.get(position);
        // Position 0 has no earlier message, so it always shows the time, and the position - 1
        // lookup runs only after that check. Timestamps are in seconds: 100 then 281 differ by 181
        // and show a time line, while 100 then 280 differ by 180 and do not.
        boolean show = firstItem || position == 0
                || message.getTimestamp() - messages.get(position - 1).getTimestamp() > TIME_GAP_SECONDS;
        timeView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The seconds value is multiplied by 1000 before it is formatted.
            timeView.setText(TimeUtils.formatTime((long) (message.getTimestamp() * 1000)));
        }
    }

    public void bindList(List<ChatMessage> messages, int position) {
        bindTime(messages, position);
    }

    /**
     * The user's own rows show the relationship name and its avatar.
     */
    public void bindSender(ChatMessage message) {
        if (nameView != null) {
            nameView.setText(AppHelper.getRelationshipName(context, message.getRelationshipIndex(), message.getRelationship()));
        }
        if (avatarView != null) {
            avatarView.setImageResource(AppHelper.getRelationshipAvatar(context, message.getRelationshipIndex()));
        }
    }

    public void bindInfo(ChatMessage message) {
        bindSender(message);
    }

    public void bindStatus(ChatMessage message) {
        int state = message.getSendState();
        if (progressView != null) {
            progressView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        }
        if (failedView != null) {
            failedView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            // The listener is set in every state, but it takes a click only while the failed view
            // is visible. It captures this row's message, and with a null listener the click does
            // nothing.
            failedView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onResend(message);
                }
            });
        }
        if (stateView != null) {
            // The read-state view is hidden in every state.
            stateView.setVisibility(View.GONE);
        }
    }
}
