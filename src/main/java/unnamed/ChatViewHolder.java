/*
 * Binds one chat row whose content is text or an emoji image. The constructor gives the sender,
 * time and status views to a MessageItemHelper, which fills them in bind. This holder fills only
 * the content view and its long-press, and bindState passes a MessageItemListener on to the
 * helper.
 */
package unnamed;

import cn.dradaria.care.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

public class ChatViewHolder extends RecyclerView.ViewHolder{

    private final MessageItemHelper bubbleBinder;

    TextView contentView;

    private final Context context;

    public ChatViewHolder(Context context, Activity activity, DeviceInfoSource userManager, MyDataBase userdb, SelfTextBinding binding) {
        super(binding.getRoot());
        this.bubbleBinder = new MessageItemHelper(context, userManager, userdb, binding.avatar, binding.sendProgress, binding.sendFailed, binding.nickname, binding.time, binding.readState);
        this.context = context;
        this.contentView = binding.content;
    }

    private boolean onMessageLongClick(ChatMessage info, View view) {
        // Opens a ChatMessageMarker for this message, anchored on the content view. Returning
        // false leaves the long click unconsumed.
        new ChatMessageMarker(this.context, info.getMessage_id()).show(this.contentView, 1, 0, true);
        return false;
    }

    public void bindState(MessageItemListener impl) {
        this.bubbleBinder.setListener(impl);
    }

    public void bind(List<ChatMessage> list, int position) {
        bubbleBinder.setFirstItem(position == 0);
        bubbleBinder.bindTime(list, position);
        ChatMessage message = list.get(position);
        bubbleBinder.bindSender(message);
        bubbleBinder.bindStatus(message);
        // Type 1 shows the text on the right_selector bubble. Type 4 clears the text and uses the
        // content as the key for an emoji drawable. Other types leave the content view as it was.
        if (message.getType()==1) {
            contentView.setText(message.getContent());
            contentView.setBackground(context.getDrawable(R.drawable.right_selector));
        }else if (message.getType()==4) {
            contentView.setText("");
            contentView.setBackground(context.getDrawable(AppHelper.getEmojiDrawableId(message.getContent())));
        }
        // The listener is set on every bind, so the lambda captures this position's message and
        // not one from an earlier bind of the recycled holder.
        contentView.setOnLongClickListener((view) -> onMessageLongClick(message, view));
    }
}
