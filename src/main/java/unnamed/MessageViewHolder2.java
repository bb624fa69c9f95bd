/*
 * RecyclerView holder for a chat message that shows its content as an image. The text, status,
 * name and time views are handed to a ChatMessageHelper, while this holder loads the message
 * content into the image view as a URL. bind runs for each position. It sets the helper's
 * first-item flag, binds the list and the message, and then replaces the click and long-click
 * listeners so that they capture the message just bound. A tap opens the photo picker on that URL,
 * and a long press shows a marker popup for the message id.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import cn.dradaria.care.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.chat.photopicker.PhotoPickerActivity;
import cn.dradaria.care.tinychat.bean.TinyChatMessage;

import com.bumptech.glide.Glide;
import com.lk.baselibrary.dao.room.LocalMessageDao;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

public class MessageViewHolder2 extends RecyclerView.ViewHolder {

    private final Context context;
    private final Activity activity;
    private final ChatMessageHelper messageHelper;
    LocalMessageDao localMessageDao;
    ImageView imageView;

    public MessageViewHolder2(Context context, Activity activity, UserManager userManager, MyDataBase db, ItemArgs args) {
        super(args.getRootView());

        messageHelper = new ChatMessageHelper(context, userManager, db, args.contentView, args.statusView, args.nameView,args.timeView);
        this.context = context;
        this.activity = activity;
        this.localMessageDao = db.getLocalMessageDao();
        imageView = args.imageView;
    }

    private void openPhotoPicker(TinyChatMessage msg, View view) {

        PhotoPickerActivity.startWithUrl(context, activity, msg.getContent());

    }

    /**
     * Returning true consumes the long press, so the click listener does not fire on release.
     */
    private boolean onMessageLongClick(TinyChatMessage msg, View view) {

        // Anchors the popup to the image view of this row and passes it the message id.
        new ChatMessageMarker(context, msg.getId()).show(imageView, 1, 0, true);

        return true;
    }

    public void bind(List<TinyChatMessage> list, int position) {

        // Tells the helper whether this is row 0 before it binds the list.
        messageHelper.setFirstItem(position == 0);
        messageHelper.bindMessages(list, position);

        TinyChatMessage msg = list.get(position);

        messageHelper.bindContent(msg);

        // The placeholder is shown until the content URL has loaded into the image view.
        Glide.with(context).load(msg.getContent()).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)).into(imageView);
        // The listener is reset on every bind, so a recycled holder never acts on a message it
        // showed earlier.
        imageView.setOnClickListener((v) -> {
            openPhotoPicker(msg, v);
        });

        imageView.setOnLongClickListener((v) -> {
            return onMessageLongClick(msg, v);
        });

    }
}
