/*
 * Row holder for a voice chat message. ChatItemHelper handles the shared parts of a chat row:
 * time, avatar, name, status, progress and failure views. This class sizes the duration bubble and
 * wires tap to play and long press to a marker popup. Playback prefers a locally stored audio file
 * found through the message DAO. If no file is found, it plays the message content through the
 * shared AudioPlayer, which animates the voice icon.
 */
package unnamed;

import cn.dradaria.care.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.room.LocalMessageDao;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.io.File;
import java.util.List;

public class VoiceMessageViewHolder2 extends RecyclerView.ViewHolder {
    private final Context context;
    ChatItemHelper contentHelper;
    ImageView imageView;
    TextView durationView;
    LinearLayout bubbleLayout;
    private final LocalMessageDao messageDao;

    public VoiceMessageViewHolder2(Context context, UserManager userManager, MyDataBase appDatabase, ChatItemContext chatItemContext) {
        super(chatItemContext.getRoot());
        this.context = context;
        this.contentHelper = new ChatItemHelper(context, userManager, appDatabase,
                chatItemContext.timeView, chatItemContext.avatarView,
                chatItemContext.nameView, chatItemContext.statusView,
                chatItemContext.progressView, chatItemContext.failedView);
        messageDao = appDatabase.getLocalMessageDao();
        durationView = chatItemContext.durationView;
        imageView = chatItemContext.voiceIcon;
        bubbleLayout = chatItemContext.bubbleLayout;
    }

    public void setCallback(ChatItemCallback callback) {
        contentHelper.setCallback(callback);
    }

    public void bind(List<TinyChatMessage> chatMessageList, int position) {
        // Helper calls run in this order: first-item flag, position, message, then state, all
        // before the voice-specific views are filled.
        contentHelper.setFirstItem(position == 0);
        contentHelper.bindPosition(chatMessageList, position);
        final TinyChatMessage chatMessage = chatMessageList.get(position);
        contentHelper.bindMessage(chatMessage);
        contentHelper.bindState(chatMessage);
        // The width uses integer division first: with a 1080-pixel screen and a 4-second clip,
        // 1080/60 = 18 and 18 * (6+4) = 180.
        durationView.setWidth(MyApplication.getScreenWidth() / 60 * (6 + chatMessage.getDuration()));
        durationView.setText(context.getString(R.string.voice_record_second, chatMessage.getDuration()));
        bubbleLayout.setOnClickListener(v -> openContent(chatMessage, v));
        // The listeners are reset on every bind so they capture the message now at this position,
        // not one from a recycled row.
        bubbleLayout.setOnLongClickListener(v -> showPopupMenu(chatMessage, v));
    }

    private boolean showPopupMenu(TinyChatMessage chatMessage, View view) {
        new ChatMessageMarker(context, chatMessage.getId()).show(durationView, 1, 0, true);
        // Returning true consumes the long press, so the click handler does not also start
        // playback.
        return true;
    }

    private void openContent(TinyChatMessage chatMessage, View view) {
        LocalMessage localMessage = null;
        // A message without an id skips the database lookup and goes straight to the content
        // fallback.
        if (chatMessage.getId() != null) {
            List<LocalMessage> byMessageId = messageDao.getByMessageId(chatMessage.getId());
            if (byMessageId != null && byMessageId.size() > 0) {
                localMessage = byMessageId.get(0);
            }
        }
        // The stored path is used only if the file still exists on disk; otherwise the message
        // content string is passed to the player.
        if (localMessage != null && localMessage.getFile_path() != null && new File(localMessage.getFile_path()).exists()) {
            AudioPlayer.getInstance().play(context, localMessage.getFile_path(), true, imageView);
        } else {
            AudioPlayer.getInstance().play(context, chatMessage.getContent(), true, imageView);
        }
    }
}
