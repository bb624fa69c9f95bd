/*
 * Binds one voice message from the other party in a chat RecyclerView: a duration label whose
 * width grows with length, an unread dot, tap to play, long press for a menu. The unread state is
 * a list of message contents shared with whoever created the holder, and a content in that list
 * counts as played. Playing a message hides the dot and records the content in the database's
 * ChatUnplay table and in that list. It then hands the chosen file path to AudioPlayer.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.room.LocalMessageDao;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PeerAudioViewHolder extends RecyclerView.ViewHolder {
    private final ChatMessageHelper audioHelper;
    MyDataBase database;
    private final LocalMessageDao localMessageDao;
    TextView durationText;
    ImageView playingIcon;
    public ImageView unreadDot;
    private final Context context;
    LinearLayout contentLayout;

    private List<String> unplayedContents = new ArrayList<>();//已标记为已播放的留言内容

    public PeerAudioViewHolder(Context context, List<String> ContentList, DeviceInfoSource deviceInfoSource, MyDataBase database, ListItemBinding2 binding) {
        super(binding.getRoot());
        audioHelper = new ChatMessageHelper(context, deviceInfoSource, database, binding.roundedAvatar, binding.nameText, binding.titleText, binding.subtitleText);
        this.context = context;
        this.database = database;
        // Keeps the caller's own list, replacing the initial empty one; contents added in
        // playMessage are seen by the caller and by any other holder given the same list. A null
        // list throws in the log call below.
        this.unplayedContents = ContentList;
        this.localMessageDao = database.getLocalMessageDao();

        Logs.debugWithTag("PeerAudioViewholder", "PeerAudioViewholder -- chatUnplays长度" + ContentList.size());

        durationText = binding.timeText;
        playingIcon = binding.avatarImage;
        contentLayout = binding.actionLayout;
        unreadDot = binding.badgeImage;
    }

    public void bindData(List<TinyChatMessage> datas, int pos) {
        audioHelper.setFirstItem(pos == 0);
        audioHelper.prepare(datas, pos);
        TinyChatMessage chat = datas.get(pos);
        boolean isLocal = audioHelper.isLocal(chat);

        Logs.debugWithTag("PeerAudioViewholder", "setData -- chatUnplays长度" + unplayedContents.size());

        Logs.debugWithTag("PeerAudioViewholder", chat.getContent());
        // Matching is by content string, so two messages with equal content share one played
        // state.
        if (unplayedContents.contains(chat.getContent())) {//已在列表中，隐藏未读标记
            unreadDot.setVisibility(View.GONE);
        } else {//不在列表中，显示未读
            unreadDot.setVisibility(View.VISIBLE);
        }

        // A missing duration counts as 0 seconds.
        int duration = chat.getDuration() != null ? chat.getDuration() : 0;
        // Width is screen width / 70 (integer division) per step, with 6 extra steps: on a 1080 px
        // screen that is 15 px, so 0 s gives 90 px and 10 s gives 240 px.
        durationText.setWidth(MyApplication.getScreenWidth() / 70 * (duration + 6));
        durationText.setText(duration + "\"");
        // The listeners capture this row's message and isLocal; each bind replaces them, so a
        // recycled view never plays the message it showed before.
        contentLayout.setOnClickListener(view -> playMessage(isLocal, chat, view));
        contentLayout.setOnLongClickListener(view -> showMenu(chat, view));

    }

    private void playMessage(boolean isLocal, TinyChatMessage chat, View view) {//isLocal:true，本地
        unreadDot.setVisibility(View.GONE);

        String path = null;
        // Local messages prefer a stored file found by message id, taking the first match.
        if (isLocal && chat.getId() != null) {
            // find local file path according to message_id
            List<LocalMessage> localMessageList = localMessageDao.getByMessageId(chat.getId());
            if (localMessageList != null && localMessageList.size() > 0) {
                path = localMessageList.get(0).getFile_path();
            }
            // doesn't exist any more
            if (path == null || !(new File(path).exists())) {
                path = chat.getContent();
            }
        } else {
            path = chat.getContent();
        }
        Logs.debugWithTag("PeerAudioViewholder", "path:" + path + ",groupId=" + chat.getGroupID() + ",senderID=" + chat.getSendID());

        if (!unplayedContents.contains(chat.getContent())) {//还没播放的留言
            //标记为已读
            String markChatID = TextUtils.isEmpty(chat.getGroupID()) ? chat.getSendID() : chat.getGroupID();
            // Both the database row and the in-memory list are updated: the list keeps the dot
            // hidden on rebind, and the row keeps the mark for lists loaded later.
            database.getChatUnplayDao().insert(new ChatUnplay(markChatID, chat.getContent()));
            unplayedContents.add(chat.getContent());
        }

        AudioPlayer.getInstance().play(context, path, isLocal, playingIcon);
    }

    private boolean showMenu(TinyChatMessage item, View view) {
        new ChatMessageMarker(context, item.getId()).show(durationText, 1, 0, true);
        // Returning true consumes the long click.
        return true;
    }
}
