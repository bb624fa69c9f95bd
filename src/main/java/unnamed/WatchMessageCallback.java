/*
 * Lets a caller receive the WatchMessageActivity when a message result is delivered.
 */
package unnamed;

import cn.dradaria.care.chat.watch_msg.WatchMessageActivity;

public interface WatchMessageCallback {
    void onMessageResult(WatchMessageActivity activity);
}
