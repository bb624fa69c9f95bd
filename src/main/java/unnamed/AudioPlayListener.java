package unnamed;

import com.lk.baselibrary.dao.ChatMessage;

/**
 * Actions on a chat row (resend, play); a screen overrides the ones it handles.
 */
public interface AudioPlayListener extends MessageItemListener {
    default void onMessageAction(ChatMessage message) {
    }

    @Override
    default void onResend(ChatMessage message) {
        onMessageAction(message);
    }
}
