/*
 * Binds one row showing a picture the user sent in the tiny chat. ChatItemHelper fills the time,
 * avatar, name and send-state views. This holder loads the picture with Glide and sets its click
 * and long-click handlers. bind runs for each position because a recycled holder keeps its old
 * listeners until they are replaced.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

import cn.dradaria.care.R;
import cn.dradaria.care.chat.photopicker.PhotoPickerActivity;
import cn.dradaria.care.tinychat.bean.TinyChatMessage;

/**
 * Row holder for a picture the user sent in a tiny chat, with its send state. The picture is the
 * local file while sending, the server URL afterwards; a tap opens it full size.
 */
public class SelfImageViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final Activity activity;
    private final ChatItemHelper itemHelper;
    private final ImageView imageView;

    public SelfImageViewHolder(Context context, Activity activity, UserManager userManager,
            MyDataBase database, ItemBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.activity = activity;
        // null fills the argument where SelfTextViewHolder passes its read-state view; picture
        // rows have no such view.
        this.itemHelper = new ChatItemHelper(context, userManager, database, binding.timeView,
                binding.avatarView, binding.nameView, null, binding.progressBar,
                binding.failedView);
        this.imageView = binding.celuanBg;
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
        // The same content string goes both to Glide and to the full-size viewer.
        Glide.with(context).load(message.getContent())
                .apply(new RequestOptions().placeholder(R.drawable.img_placeholder)).into(imageView);
        imageView.setOnClickListener(v -> PhotoPickerActivity.startWithUrl(context, activity, message.getContent()));
        imageView.setOnLongClickListener(v -> {
            new ChatMessageMarker(context, message.getId()).show(imageView, 1, 0, true);
            // true consumes the long press, so the click handler does not also fire when the
            // finger is lifted.
            return true;
        });
    }
}
