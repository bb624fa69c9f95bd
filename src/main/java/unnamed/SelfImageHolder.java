/*
 * Binds one row showing a picture the user sent in the family chat. MessageItemHelper fills the
 * time, sender and send-state views, while this holder loads the picture with Glide and wires its
 * taps. Holders are recycled, so bind sets the picture and both listeners again for each message,
 * and the lambdas capture that message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

import cn.dradaria.care.chat.photopicker.PhotoPickerActivity;

/**
 * Row of a picture the user sent in a family chat, with its send state; a tap opens it full size.
 */
public class SelfImageHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final Activity activity;
    private final MessageItemHelper itemHelper;
    private final ImageView imageView;

    public SelfImageHolder(Context context, Activity activity, DeviceInfoSource userManager, MyDataBase database, ItemBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.activity = activity;
        this.itemHelper = new MessageItemHelper(context, userManager, database, binding.avatarView,
                binding.progressBar, binding.failedView, binding.nameView, binding.timeView, null);
        this.imageView = binding.celuanBg;
    }

    public void setListener(AudioPlayListener listener) {
        itemHelper.setAudioPlayListener(listener);
    }

    public void bind(List<ChatMessage> messages, int position) {
        itemHelper.setFirstItem(position == 0);
        itemHelper.bindTime(messages, position);
        ChatMessage message = messages.get(position);
        itemHelper.bindSender(message);
        itemHelper.bindStatus(message);
        // The message content serves both as the image source and as the URL opened on tap. The
        // placeholder shows until Glide delivers the picture.
        Glide.with(context).load(message.getContent())
                .apply(new RequestOptions().placeholder(R.drawable.chat_image_placeholder)).into(imageView);
        imageView.setOnClickListener(v -> PhotoPickerActivity.startWithUrl(context, activity, message.getContent()));
        imageView.setOnLongClickListener(v -> {
            new ChatMessageMarker(context, message.getMessage_id()).show(imageView, 1, 0, true);
            // Returning true consumes the long press, so lifting the finger does not also open the
            // picture.
            return true;
        });
    }
}
