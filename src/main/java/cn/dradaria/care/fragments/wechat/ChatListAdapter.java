package cn.dradaria.care.fragments.wechat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeViewHelper;
import cn.dradaria.care.R;
import cn.dradaria.care.chat.select_watch.SelectWatchActivity;
import cn.dradaria.care.chat.watch_msg.WatchMessageActivity;
import cn.dradaria.care.response.AllChatInfoResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.ChatListItemBinding;
import com.bumptech.glide.request.RequestListener;
import unnamed.ImageCombiner;
import com.bumptech.glide.request.target.Target;
import unnamed.PreferenceStore;
import unnamed.RegionLayoutManager;
import com.bumptech.glide.request.RequestOptions;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;

/**
 * Lists chats plus one fixed last row that opens watch messages. Each row view keeps its binding
 * as its tag, and the click handlers read it back from there.
 */
public  class ChatListAdapter extends RecyclerView.Adapter {


    private List<AllChatInfoResponse.ChatInfo> chatInfos;
    private List<DeviceInfo> devices;
    private Context context;
    private OnChatClickListener itemClickListener;

    public interface OnChatClickListener {
        void onChatClick(AllChatInfoResponse.ChatInfo chatInfo);
    }

    /**
     * Returns the first device whose IMEI matches. Falls back to the localized default user name
     * when the device list is null or nothing matches.
     */
    private String findDeviceName(String imei) {
        if(devices!=null) {
            for (DeviceInfo deviceInfo : devices) {
                if (deviceInfo.getImei().equals(imei)) {
                    return deviceInfo.getName();
                }
            }
        }
        return context.getString(R.string.default_user);
    }

    /**
     * A sender equal to the chat's IMEI is the watch itself. Any other sender is matched by openid
     * against the members, so groupMembers must be non-null, and an unmatched sender yields an
     * empty name.
     */
    private String getSenderName(String senderId, String imei, List<AllChatInfoResponse.GroupChatMember> groupMembers) {
        if(senderId.equals(imei)){
            return findDeviceName(imei);
        }else{
            for(AllChatInfoResponse.GroupChatMember groupMember:groupMembers){
                if(senderId.equals(groupMember.getOpenid())){
                    return AppHelper.getRelationshipName(context,groupMember.getRelationshipIndex(),groupMember.getRelationship());
                }
            }
            return "";
        }
    }

    public ChatListAdapter(Context context, List<AllChatInfoResponse.ChatInfo> chatInfos, List<DeviceInfo> devices) {
        this.context = context;
        this.chatInfos = chatInfos;
        this.devices = devices;
        PreferenceStore.getDefault().getInt("last_unread_msg_count",0);
    }

    // One extra row at the end for the watch message entry
    @Override
    public int getItemCount() {
        // Both branches give size() + 1, so the count is always at least 1 and the watch row shows
        // even with no chats. chatInfos must be non-null.
        if (chatInfos.isEmpty()) {
            return 1;
        } else {
            return chatInfos.size() + 1;
        }
    }

    // 2: watch message entry, 1: single chat, 0: group chat
    @Override
    public int getItemViewType(int position) {
        // The last position is always the watch row, so chat rows map directly onto chatInfos
        // indexes. With 3 chats the count is 4: positions 0–2 are chats and 3 is the watch row.
        if (position == getItemCount() - 1) {
            return 2;
        } else {
            AllChatInfoResponse.ChatInfo chatInfo = chatInfos.get(position);
            // Anything that is not a SingleChatInfo is later cast to GroupInfo, so the list may
            // hold only those two types.
            if (chatInfo instanceof AllChatInfoResponse.SingleChatInfo) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public void setItemClickListener(OnChatClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The row's binding is taken from the tag set in onCreateViewHolder.
        binding =(ChatListItemBinding) holder.itemView.getTag();
        if (getItemViewType(position) == 2) {
            binding.avatarImage.setImageResource(R.drawable.watch_avatar_img);
            binding.titleText.setText(R.string.weather_active);
            binding.subtitleText.setText(R.string.weather_active_summary);

            binding.timeText.setText("");
            binding.getRoot().setOnClickListener(this::onWatchClick);
            // The watch row shows a dot with empty text whenever the stored unread count is
            // non-zero; the count itself is not displayed.
            if (PreferenceStore.getDefault().getInt("last_unread_msg_count", 0) != 0) {
                binding.badgeView.showTextBadge("");
                binding.badgeView.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
                PreferenceStore.getDefault().getInt("last_unread_msg_count", 0);
            } else {
                binding.badgeView.hiddenBadge();
            }
        } else if (getItemViewType(position) == 0) {
            final AllChatInfoResponse.GroupInfo groupInfo = (AllChatInfoResponse.GroupInfo) chatInfos.get(position);
            // The static family avatar shows until the combined group avatar finishes loading.
            binding.avatarImage.setImageResource(R.drawable.family_avatar_img);
            loadGroupAvatar(groupInfo, binding.avatarImage);
            // The title and sender lookup use the first device of the group, so getDevices() must
            // be non-empty.
            binding.titleText.setText(context.getString(R.string.new_family_chat, findDeviceName(groupInfo.getDevices().get(0).getImei())));
            binding.subtitleText.setText(R.string.no_chat_historyw);
            binding.timeText.setText("");
            if (groupInfo.getMessage() != null) {
                binding.subtitleText.setText(context.getString(R.string.event_title, getSenderName(groupInfo.getMessage().getSenderID(),groupInfo.getDevices().get(0).getImei(),groupInfo.getMembers()), AppHelper.getEventTypeName(groupInfo.getMessage().getType(), groupInfo.getMessage().getContent())));
                // Timestamps are in seconds and are scaled to milliseconds before the cast
                // truncates. For example, 12.345 becomes 12345.
                binding.timeText.setText(TimeFormatter.format((long) (groupInfo.getMessage().getTimestamp() * 1000)));
            }
            // The listener captures the position at bind time, so it stays correct only until the
            // list changes and rows are rebound.
            binding.getRoot().setOnClickListener(v -> onGroupItemClick(position, v));
            // A null or zero count both hide the badge. The badge is set on every bind because row
            // views are recycled.
            if (groupInfo.getMsgNum() != null && groupInfo.getMsgNum() > 0) {
                binding.badgeView.showTextBadge(groupInfo.getMsgNum()+"");
                binding.badgeView.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
            } else {
                binding.badgeView.hiddenBadge();
            }
        } else {
            final AllChatInfoResponse.SingleChatInfo singleChatInfo = (AllChatInfoResponse.SingleChatInfo) chatInfos.get(position);
            Glide.with(context).load(singleChatInfo.getAvator()).apply(new RequestOptions()
                    .placeholder(R.drawable.watch_avatar_img)
            ).into(binding.avatarImage);
            binding.titleText.setText(findDeviceName(singleChatInfo.getImei()));
            binding.subtitleText.setText(R.string.no_chat_history);
            binding.timeText.setText("");
            if (singleChatInfo.getMessage() != null) {
                // If the watch sent the last message, the chat's own name is shown; otherwise the
                // relationship name is shown.
                String personName=singleChatInfo.getMessage().getSenderID().equals(singleChatInfo.getImei()) ? singleChatInfo.getName() : AppHelper.getRelationshipName(context,singleChatInfo.getRelationshipIndex(),singleChatInfo.getRelationship());
                binding.subtitleText.setText(context.getString(R.string.event_title, personName, AppHelper.getEventTypeName(singleChatInfo.getMessage().getType(), singleChatInfo.getMessage().getContent())));
                binding.timeText.setText(TimeFormatter.format((long) (singleChatInfo.getMessage().getTimestamp() * 1000)));
            }
            binding.getRoot().setOnClickListener(v -> onSingleItemClick(position, v));
            if (singleChatInfo.getMsgNum() != null && singleChatInfo.getMsgNum() > 0) {
                binding.badgeView.showTextBadge(singleChatInfo.getMsgNum()+"");
                binding.badgeView.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
            } else {
                binding.badgeView.hiddenBadge();
            }
        }
    }

    private ChatListItemBinding binding;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types share one layout; onBindViewHolder fills it according to the row type.
        binding = ChatListItemBinding.inflate(LayoutInflater.from(context),parent,false);
        binding.getRoot().setTag(binding);
        return new ChatViewHolder(binding.getRoot());
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an item's ID changes when rows shift.
        return position;
    }

    private void onWatchClick(View view) {
        // With no devices only a toast is shown. With one device its messages open directly; with
        // several, a device picker opens. The badge is hidden only when navigating.
        if (devices == null || devices.size() == 0) {
            ToastUtils.show(R.string.add_device_tip);
        } else {
            if (devices.size() == 1) {
                Intent i = new Intent(context, WatchMessageActivity.class);
                i.putExtra("device_info", devices.get(0));
                context.startActivity(i);
            } else {
                Intent i = new Intent(context, SelectWatchActivity.class);
                // This cast requires devices to be an ArrayList of Parcelable items.
                i.putParcelableArrayListExtra("device_list", (ArrayList) devices);
                context.startActivity(i);
            }
            ((ChatListItemBinding) view.getTag()).badgeView.hiddenBadge();
        }
    }

    private void onGroupItemClick(int position, View v) {
        if (itemClickListener != null) {
            // Hiding the badge changes only the view. The chat's unread count is untouched, so the
            // next bind shows the badge again.
            itemClickListener.onChatClick(chatInfos.get(position));
        }
        ((ChatListItemBinding) v.getTag()).badgeView.hiddenBadge();
    }

    private void onSingleItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onChatClick(chatInfos.get(position));
        }
        ((ChatListItemBinding) v.getTag()).badgeView.hiddenBadge();
    }

    /**
     * Combines the first device's avatar with one relationship icon per member, in that order,
     * into a size-40 grid with gap 1. submit() loads without a view target.
     */
    private void loadGroupAvatar(final AllChatInfoResponse.GroupInfo groupInfo, final ImageView imageView) {
        Glide.with(getContext()).asBitmap().load(groupInfo.getDevices().get(0).getAvator())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        final List<Bitmap> bitmaps = new ArrayList<>();
                        bitmaps.add(resource);

                        for (AllChatInfoResponse.GroupChatMember groupChatMember : groupInfo.getMembers()) {
                            int resId = AppHelper.getRelationshipResId(context, groupChatMember.getRelationshipIndex());
                            bitmaps.add(BitmapFactory.decodeResource(context.getResources(), resId));
                        }

                        ImageCombiner.init(context)
                                .setLayoutManager(new RegionLayoutManager())
                                .setSize(40)
                                .setGap(1)
                                .setPlaceholder(R.drawable.family_avatar_img)
                                .setBitmaps(bitmaps.toArray(new Bitmap[bitmaps.size()]))
                                .setImageView(imageView)
                                .build();
                        // Returning true tells Glide the result is handled here. Returning false
                        // on failure leaves Glide's default handling in place.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                }).submit();
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        public ChatViewHolder(View itemView) {
            super(itemView);
        }
    }
}
