package unnamed;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;

/**
 * Called when the user taps the failed mark of one of their own chat messages, to send it again.
 */
public interface ChatItemCallback {
    void onMediaClick(TinyChatMessage message);
}
