package unnamed;

import com.lk.baselibrary.dao.ChatMessage;

/**
 * Told when the user asks to send a failed message again.
 */
public interface MessageItemListener {
    void onResend(ChatMessage message);
}
