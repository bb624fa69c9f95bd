/*
 * Fills one chat row's name, avatar, time and status views from a ChatMessage. The constructor
 * reads the current user once, and bindMessage compares each message's sender with that user to
 * decide whether the row is outgoing. It returns that flag so callers can pass it to
 * setStatusVisible. Senders of type "2" are looked up in the device table; all others use
 * relationship names and avatars.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.ChatGroupContactInfoDao;
import com.lk.baselibrary.dao.room.DeviceInfoDao;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

public class ChatMessageViewHolder {
    public TextView nameView;
    public TextView timeView;
    public TextView statusView;
    public ImageView avatarView;
    protected UserInfo userInfo;
    public Context context;
    protected ChatGroupContactInfoDao chatGroupContactInfoDao;
    protected DeviceInfoDao deviceInfoDao;

    public ChatMessageViewHolder(Context context, DeviceInfoSource userManager,MyDataBase myDataBase,ImageView avatarView,TextView nameView,
                                 TextView timeView,TextView statusView) {
        this.context = context;
        // The user is taken once here, so bindMessage compares senders against this copy and does
        // not look the user up again.
        this.userInfo = userManager.getUserInfo();
        this.deviceInfoDao = myDataBase.getDeviceInfoDao();
        this.chatGroupContactInfoDao = myDataBase.getChatGroupContactInfoDao();
        this.avatarView=avatarView;
        this.nameView=nameView;
        this.timeView=timeView;
        this.statusView=statusView;

    }


    public boolean bindMessage(ChatMessage message) {
        boolean isOut = false;
        String name = null;
        String avatorUrl = null;
        String sex = "";
        // getSenderID must not be null, because equals is called on it.
        if (message.getSenderID().equals(userInfo.getOpenid())) {
            isOut = true;
            name = AppHelper.getRelationshipName(context, message.getRelationshipIndex(), message.getRelationship());
            avatarView.setImageResource(AppHelper.getRelationshipAvatar(context, message.getRelationshipIndex()));
        } else {

            // If no device row matches, name stays null and Glide is given a null URL, with
            // placeholder and error avatars chosen from an empty sex string.
            if (message.getSenderType().equals("2")) {
                DeviceInfo info = deviceInfoDao.getById(message.getSenderID());
                if (info != null) {
                    name = info.getName();
                    avatorUrl = info.getAvator();
                    sex = info.getSex();
                }
                Glide.with(context)
                        .load(avatorUrl)
                        .apply(new RequestOptions().placeholder(AppHelper.getAvatarBySex(sex))
                                .error(AppHelper.getAvatarBySex(sex)))
                        .into(avatarView);
            } else {
                name = AppHelper.getRelationshipName(context, message.getRelationshipIndex(), message.getRelationship());
                avatarView.setImageResource(AppHelper.getRelationshipAvatar(context, message.getRelationshipIndex()));
            }
        }
        nameView.setText(name);
        return isOut;
    }

    public void showTimestamp (List<ChatMessage> messages, int position){
        int lastPos = position - 1;
        // The first row has no row before it, so its time is always hidden.
        if (lastPos < 0) {
            timeView.setVisibility(View.GONE);
        } else {
            ChatMessage prevMessage = messages.get(lastPos);
            ChatMessage message = messages.get(position);

            double time = message.getTimestamp();
            double timeLast = prevMessage.getTimestamp();
            // Timestamps are treated as seconds. A gap over 180 shows the time: for example,
            // previous 1000 and current 1200 differ by 200, so the label appears. The value is
            // cast to long before it is scaled to milliseconds.
            if((time - timeLast) > 3 * 60){
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(TimeUtils.formatTime((long) time * 1000));
            }else {
                timeView.setVisibility(View.GONE);
            }
        }
    }

    public void setStatusVisible(boolean isOut){
        // Outgoing rows keep the status view's space by using INVISIBLE; incoming rows collapse it
        // with GONE.
        if(isOut){
            statusView.setVisibility(View.INVISIBLE);
        }else{
            statusView.setVisibility(View.GONE);
        }
    }


}
