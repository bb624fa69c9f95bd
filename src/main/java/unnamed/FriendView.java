package unnamed;

import cn.dradaria.care.chat.friend.FriendPresenter;
import cn.dradaria.care.tinychat.bean.TinyChatMember;

import java.util.List;

/**
 * What FriendPresenter reports to the chat members screen.
 */
public interface FriendView extends BaseView2 {
    void setPresenter(FriendPresenter presenter);

    void showMembers(List<TinyChatMember> members);

    /** action 7 is clearing the chat or leaving the group; errorCode 0 means it worked. */
    void onActionResult(int action, int errorCode, String errorMsg);

    void showError(String message);
}
