/*
 * Binds one incoming voice message row: the shared message binder fills in the avatar, name, time
 * and status, and this holder sets the unread dot, a width that grows with the duration, and a
 * click that plays the audio. Playing marks the message as played both in the database and in the
 * list shared with the adapter, so other rows and later binds see it at once.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

/**
 * Row of a voice message from someone else in a family chat. An unread dot shows until the
 * message is played; played messages are remembered by their audio URL.
 */
public class PeerAudioHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final MyDataBase database;
    private final ChatMessageViewHolder messageBinder;
    /** Shared with the adapter: the audio URLs already played. */
    private final List<String> playedContents;
    private final TextView durationText;
    private final ImageView playingIcon;
    private final ImageView unreadDot;
    private final LinearLayout contentLayout;

    public PeerAudioHolder(Context context, List<String> playedContents, DeviceInfoSource userManager, MyDataBase database, ListItemBinding2 binding) {
        super(binding.getRoot());
        this.context = context;
        this.database = database;
        this.playedContents = playedContents;
        this.messageBinder = new ChatMessageViewHolder(context, userManager, database, binding.roundedAvatar,
                binding.nameText, binding.titleText, binding.subtitleText);
        this.durationText = binding.timeText;
        this.playingIcon = binding.avatarImage;
        this.unreadDot = binding.badgeImage;
        this.contentLayout = binding.actionLayout;
    }

    public void bind(List<ChatMessage> messages, int position) {
        messageBinder.showTimestamp(messages, position);
        ChatMessage message = messages.get(position);
        messageBinder.setStatusVisible(messageBinder.bindMessage(message));
        unreadDot.setVisibility(playedContents.contains(message.getContent()) ? View.GONE : View.VISIBLE);
        int duration = (int) message.getDuration();
        // Integer math: a 1080-pixel screen gives 1080 / 70 = 15, so a 4-second message is 15 * (4
        // + 6) = 150 pixels wide; the six units are a floor even at zero seconds.
        durationText.setWidth(MyApplication.getScreenWidth() / 70 * (duration + 6));
        durationText.setText(duration + "\"");
        contentLayout.setOnClickListener(view -> play(message));
        // The long click stays the adapter's (report the message), set when the holder was made.
    }

    private void play(ChatMessage message) {
        unreadDot.setVisibility(View.GONE);
        // Recorded only the first time, so repeated plays add no duplicate rows or list entries.
        if (!playedContents.contains(message.getContent())) {
            // Group messages are keyed by their group id, direct ones by the sender.
            String chatId = TextUtils.isEmpty(message.getGroupid()) ? message.getSenderID() : message.getGroupid();
            database.getChatUnplayDao().insert(new ChatUnplay(chatId, message.getContent()));
            playedContents.add(message.getContent());
        }
        AudioPlayer.getInstance().play(context, message.getContent(), false, playingIcon);
    }
}
