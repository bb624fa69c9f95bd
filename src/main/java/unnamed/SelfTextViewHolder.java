/*
 * Binds one row showing a text or emoji message the user sent in the tiny chat. ChatItemHelper
 * handles the time, avatar, name, read state and send progress. PeerTextViewHolder2.TextBinder
 * fills the content view, and a long press opens a ChatMessageMarker for the message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;

/**
 * Row holder for a text or grid (emoji) message the user sent in a tiny chat, with its send state.
 */
public class SelfTextViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ChatItemHelper itemHelper;
    private final TextView textView;

    public SelfTextViewHolder(Context context, Activity activity, UserManager userManager,
            MyDataBase database, SelfTextBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.itemHelper = new ChatItemHelper(context, userManager, database, binding.timeView,
                binding.avatarView, binding.nameView, binding.statusView, binding.progressView,
                binding.failedView);
        this.textView = binding.contentView;
    }

    public void setCallback(ChatItemCallback callback) {
        itemHelper.setCallback(callback);
    }

    public void bind(List<TinyChatMessage> messages, int position) {
        itemHelper.setFirstItem(position == 0);
        itemHelper.bindPosition(messages, position);
        TinyChatMessage message = messages.get(position);
        itemHelper.bindMessage(message);
        itemHelper.bindState(message);
        PeerTextViewHolder2.TextBinder.bind(context, textView, message);
        textView.setOnLongClickListener(v -> {
            new ChatMessageMarker(context, message.getId()).show(textView, 1, 0, true);
            // The picture rows return true here, but this one returns false, which leaves the long
            // press unconsumed and open to the view's default handling.
            return false;
        });
    }
}
