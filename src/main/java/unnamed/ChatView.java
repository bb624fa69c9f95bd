package unnamed;

import android.content.Context;

import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.chat.chat.ChatPresenter;
import cn.dradaria.care.tinychat.bean.TinyChatMessage;

import java.util.List;

/**
 * Chat screen contract, with its Context exposed for resources and dialogs.
 */
public interface ChatView extends BaseView2 {
    // The sign-in screen, which LoginPresenter reports to through this contract, fills these two;
    // the tiny-chat screen needs neither.
    default void refreshList() {}

    default void showLoading3() {}

    void hideLoading();

    Context getContext();

    // Callbacks of the tiny-chat screen (ChatActivity), which ChatPresenter reports to. Other
    // screens that use this contract need none of them.
    default void setPresenter(ChatPresenter presenter) {}

    default void appendMessages(List<TinyChatMessage> messages, boolean noMoreData) {}

    default void prependMessages(List<TinyChatMessage> messages, boolean noMoreData) {}

    default void replaceMessage(TinyChatMessage message, long sendTime) {}

    default void markSendFailed(long sendTime) {}

    default void onActionResult(int event, int resultCode, String message) {}

    default void stopRefreshing() {}

    default void onVideoCallResponse(VideoCallResponse response) {}
}
