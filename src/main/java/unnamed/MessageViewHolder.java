/*
 * Shows one image chat message in a RecyclerView row. The constructor hands the avatar, name, time
 * and status views to a ChatMessageViewHolder helper and keeps the image view. bind delegates the
 * header fields to that helper and loads the message content into the image with Glide. It also
 * makes a tap open the image and a long press show a ChatMessageMarker for the message id.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.chat.photopicker.PhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.room.LocalMessageDao;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final Activity activity;
    private final ChatMessageViewHolder messageHelper;
    LocalMessageDao localMessageDao;
    ImageView imageView;

    public MessageViewHolder(Context context, Activity activity, DeviceInfoSource userManager, MyDataBase db, ItemArgs args) {
        super(args.getRoot());
        messageHelper = new ChatMessageViewHolder(context, userManager, db, args.avatarView, args.nameView, args.timeView, args.statusView);

        this.context = context;
        this.activity = activity;
        localMessageDao = db.getLocalMessageDao();
        imageView = args.imageView;
    }

    public void bind(List<ChatMessage> mDataset, int position) {
        // The status view is made visible only for position 0; every other position passes false.
        messageHelper.setStatusVisible(position == 0);
        messageHelper.showTimestamp(mDataset, position);
        ChatMessage message = mDataset.get(position);
        messageHelper.bindMessage(message);
        Glide.with(context).load(message.getContent()).apply(new RequestOptions().placeholder(2131231479)).into(imageView);
        // The listeners are set again on each bind because a recycled holder must act on the
        // message just bound. Otherwise it would act on the one its earlier lambdas captured.
        imageView.setOnClickListener(v -> onImageClick(message, v));
        imageView.setOnLongClickListener(v -> onImageLongClick(message, v));
    }

    private void onImageClick(ChatMessage message, View v) {
        PhotoPickerActivity.startWithUrl(context, activity, message.getContent());
    }

    private boolean onImageLongClick(ChatMessage message, View view) {
        new ChatMessageMarker(context, message.getMessage_id()).show(imageView, 1, 0, true);
        // Returning true consumes the long press, so releasing it does not also fire the
        // click listener that opens the image.
        return true;
    }
}
