package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;

/**
 * Row holder for a text or grid (emoji) message of the other side in a tiny chat. Content type
 * 110 shows the grid item's picture, every other type its text.
 */
public class PeerTextViewHolder2 extends RecyclerView.ViewHolder {
    private final Context context;
    private final ChatMessageHelper messageHelper;
    private final TextView textView;

    public PeerTextViewHolder2(Context context, Activity activity, UserManager userManager,
            MyDataBase database, ChatItemData binding) {
        super(binding.getRoot());
        this.context = context;
        this.messageHelper = new ChatMessageHelper(context, userManager, database, binding.avatarView,
                binding.statusView, binding.nameView, binding.timeView);
        this.textView = binding.contentView;
    }

    public void bind(List<TinyChatMessage> messages, int position) {
        messageHelper.setFirstItem(position == 0);
        messageHelper.bindMessages(messages, position);
        TinyChatMessage message = messages.get(position);
        messageHelper.bindContent(message);
        TextBinder.bind(context, textView, message);
        textView.setOnLongClickListener(v -> {
            new ChatMessageMarker(context, message.getId()).show(textView, 1, 0, true);
            return false;
        });
    }

    /** Shows a text message as text and a grid message as its picture. */
    static final class TextBinder {
        static void bind(Context context, TextView textView, TinyChatMessage message) {
            if (message.getContentType() == 110) {
                textView.setText("");
                textView.setBackground(context.getDrawable(AppHelper.getEmojiDrawableId(message.getContent())));
            } else {
                textView.setBackground(null);
                textView.setText(message.getContent());
            }
        }
    }
}
