package unnamed;

import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.chat.single_chat.SingleChatPresenter;

import com.lk.baselibrary.dao.ChatMessage;

import java.util.List;

/**
 * What SingleChatPresenter reports to the one-to-one chat screen.
 */
public interface SingleChatView extends BaseView2 {
    void setPresenter(SingleChatPresenter presenter);

    /** Newer messages, added at the end. */
    void onNewMessages(List<ChatMessage> messages);

    /** Older messages, added at the top. */
    void onHistoryLoaded(List<ChatMessage> messages);

    void onRefreshFinished();

    /** type 1: the whole chat was cleared; 2: the message with messageId was deleted. */
    void onDeleteResult(int type, String messageId);

    /** The server's copy of a message sent under the local key timestamp. */
    void onMessageUpdated(ChatMessage message, double timestamp);

    void onSendFailed(double timestamp);

    void onVideoCallReady(VideoCallResponse response);
}
