package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;

/**
 * Binds the parts every peer (left-hand) tiny-chat row shares: the sender's name, no send state,
 * and the time line, shown above the first row and wherever a gap of more than five minutes opens.
 */
public class ChatMessageHelper {
    private final Context context;
    private final UserManager userManager;
    private final View avatarView;
    private final View statusView;
    private final View nameView;
    private final View timeView;
    private boolean firstItem;

    public ChatMessageHelper(Context context, DeviceInfoSource source, MyDataBase database, View avatarView,
            View statusView, View nameView, View timeView) {
        this.context = context;
        this.userManager = source instanceof UserManager ? (UserManager) source : null;
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.nameView = nameView;
        this.timeView = timeView;
    }


    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public void prepare(List<TinyChatMessage> messages, int position) {
        long time = messages.get(position).getTimestamp();
        boolean show = firstItem || position == 0
                || time - messages.get(position - 1).getTimestamp() > ChatItemHelper.TIME_GAP_MS;
        timeView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && timeView instanceof TextView) {
            ((TextView) timeView).setText(AppUtils.formatFullDate(time));
        }
    }

    public void bindMessages(List<TinyChatMessage> messages, int position) {
        prepare(messages, position);
    }

    public void bindContent(TinyChatMessage message) {
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        if (nameView instanceof TextView) {
            ((TextView) nameView).setText(message.getSenderNickname());
        }
    }

    /** A message is local when this phone's user sent it, so its file may still be on the phone. */
    public boolean isLocal(TinyChatMessage message) {
        return userManager != null && userManager.getUserInfo() != null
                && !TextUtils.isEmpty(message.getSendID())
                && message.getSendID().equals(userManager.getUserInfo().getOpenid());
    }
}
