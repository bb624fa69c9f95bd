/*
 * Recycler view holder for a chat row: avatar, name, time and status are handed to a
 * ChatMessageViewHolder, while the content TextView is filled here according to the message type.
 * bind must run for each position because the holder is reused; it resets text, background and the
 * long-click listener every time.
 */
package unnamed;

import cn.dradaria.care.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

public class PeerTextViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ChatMessageViewHolder messageBinder;
    TextView textView;

    public PeerTextViewHolder(
            Context context,
            Activity activity,
            DeviceInfoSource userManager,
            MyDataBase myDataBase,
            ChatItemData chatItemData) {
        // The row root comes from chatItemData, whose avatar, name, time and status views go to
        // the binder and whose content view becomes textView.
        super(chatItemData.getRoot());
        this.messageBinder = new ChatMessageViewHolder(context, userManager, myDataBase, chatItemData.avatarView, chatItemData.nameView, chatItemData.timeView, chatItemData.statusView);
        this.context = context;
        this.textView = chatItemData.contentView;
    }

    private boolean onLongClick(ChatMessage chatMessage, View view) {
        // Opens a ChatMessageMarker for this message anchored to textView; returning false leaves
        // the long click unconsumed.
        new ChatMessageMarker(this.context, chatMessage.getMessage_id()).show(this.textView, 1, 0, true);
        return false;
    }

    public void bind(List<ChatMessage> list, int position) {
        // Only the first position shows the status view.
        this.messageBinder.setStatusVisible(position == 0);
        this.messageBinder.showTimestamp(list, position);
        ChatMessage chatMessage = list.get(position);
        this.messageBinder.bindMessage(chatMessage);
        String content = chatMessage.getContent();
        // Type 1 is plain text; each branch sets both text and background so a recycled row does
        // not keep an emoji background or old text.
        if (chatMessage.getType() == 1) {
            this.textView.setBackground(null);
            this.textView.setText(content);
        } else if (chatMessage.getType() == 4) {
            // Text is cleared so only the emoji drawable chosen from the content shows.
            this.textView.setText("");
            this.textView.setBackground(this.context.getDrawable(AppHelper.getEmojiDrawableId(chatMessage.getContent())));
        } else if (chatMessage.getType() == 6) {
            // TextUtils.isEmpty guards a null content before equals; any other content is logged
            // and shown as empty text.
            if (!TextUtils.isEmpty(chatMessage.getContent()) && chatMessage.getContent().equals("upWatchHangUp")) {
                this.textView.setText(R.string.cancel_call);
            } else if (!TextUtils.isEmpty(chatMessage.getContent()) && chatMessage.getContent().equals("upVideoCallTime")) {
                this.textView.setText(this.context.getString(R.string.format_end_call, AppUtils.formatDuration((int) chatMessage.getDuration())));
            } else {
                Logs.infoWithTag("PeerTextViewholder", "unknown video call message:" + chatMessage.getContent());
                this.textView.setText("");
            }
            this.textView.setBackground(null);
        } else {
            // Any other type shows online or offline, with getOnline() == 0 meaning offline.
            String status = chatMessage.getOnline() == 0 ? this.context.getString(R.string.offline) : this.context.getString(R.string.online);
            this.textView.setBackground(null);
            this.textView.setText(status);
        }
        this.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return PeerTextViewHolder.this.onLongClick(chatMessage, view);
            }
        });
    }
}
