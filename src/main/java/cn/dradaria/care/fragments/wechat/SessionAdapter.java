/*
 * Feeds a RecyclerView with one row per chat session, plus one fixed trailing row that opens watch
 * messages. getItemViewType picks the row kind: 2 for the last position, 0 for sessions with chat
 * type 3, and 1 for the rest. All kinds share one inflated layout, whose binding is stored as the
 * root view's tag in onCreateViewHolder and read back in onBindViewHolder. Tapping a session
 * clears its unread count and asks for storage and record-audio permission before opening a chat
 * screen. Tapping the trailing row opens a device's watch messages, or a device picker when
 * several devices exist. The trailing row's badge reflects the "last_unread_msg_count" preference
 * written by WeChatFragment.onUnreadCountChanged.
 */
package cn.dradaria.care.fragments.wechat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeViewHelper;
import cn.dradaria.care.R;
import cn.dradaria.care.chat.chat.ChatActivity;
import cn.dradaria.care.chat.chat.ChatAllActivity;
import cn.dradaria.care.chat.select_watch.SelectWatchActivity;
import cn.dradaria.care.chat.watch_msg.WatchMessageActivity;
import cn.dradaria.care.tinychat.bean.SessionData;
import cn.dradaria.care.tinychat.bean.TinyChatMessage;
import cn.dradaria.common.utils.Logs;

import com.bumptech.glide.Glide;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.SessionItemBinding;
import unnamed.ToastUtils;
import unnamed.PermissionRequester;
import com.bumptech.glide.request.RequestOptions;
import cn.dradaria.common.utils.permission.PermissionUtils;

public class SessionAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Device list used both for resolving titles and for the watch-messages row. It must be an
     * ArrayList, because openWatchMessages casts it to one.
     */
    private List<DeviceInfo> devices;
    /**
     * Holds whichever binding was inflated or bound most recently. It is overwritten on every
     * call, so only the view tag reliably links a row to its binding.
     */
    private SessionItemBinding binding;
    /**
     * Starts empty, so the adapter shows only the trailing row until setSessions is called.
     */
    private List<SessionData> sessions = new ArrayList<>();

    public SessionAdapter(Context context, List<DeviceInfo> devices) {
        this.context = context;
        this.devices = devices;
        PreferenceStore.getDefault().getInt("last_unread_msg_count", 0);
    }

    @SuppressLint("CheckResult")
    private void requestAudioThenOpen(SessionData session) {
        // context must be an Activity, or this cast throws.
        PermissionRequester requester = new PermissionRequester((Activity) context);
        // The Boolean emitted for this request is handed straight to openSession.
        requester.request(PermissionUtils.STORAGE_PERMISSIONS[0], "android.permission.RECORD_AUDIO")
                .subscribe(
                        success -> openSession(session, success)
                );
    }

    /**
     * When permission is refused, a dialog explains why. When granted, chat type 1 opens
     * ChatActivity and every other type, group chats included, opens ChatAllActivity. The session
     * and its last message are passed as extras.
     */
    private void openSession(SessionData session, Boolean success) throws Throwable {
        if (!success) {
            DialogUtils.showMessageDialog((Activity) context,
                    String.format(context.getString(R.string.permission_notify),
                            context.getResources().getString(R.string.record_audio))
            );
        } else {
            Intent intent = new Intent(context,
                    session.getChatType() == 1 ? ChatActivity.class : ChatAllActivity.class);
            intent.putExtra("session_info", session);
            intent.putExtra("last_message", session.getLastMessage());
            context.startActivity(intent);
        }
    }

    private void openWatchMessages(int pos, View view) {
        // With no devices, a toast is shown and the badge stays as it is.
        if (devices == null || devices.size() == 0) {
            ToastUtils.showToast(R.string.no_devices);
            return;
        }
        // A single device skips the picker and opens that device's messages directly.
        if (devices.size() == 1) {
            Intent intent = new Intent(context, WatchMessageActivity.class);
            intent.putExtra("device_info", devices.get(0));
            context.startActivity(intent);

        } else {
            Intent intent = new Intent(context, SelectWatchActivity.class);
            intent.putParcelableArrayListExtra("device_list", (ArrayList<? extends Parcelable>) devices);
            context.startActivity(intent);
        }
        ((SessionItemBinding) view.getTag()).badgeView.hiddenBadge();
        notifyItemChanged(pos);
    }

    /**
     * Matches on IMEI. When the list is null or nothing matches, it falls back to the generic
     * watch label.
     */
    private String getDeviceName(String deviceId) {
        if (devices != null) {
            for (DeviceInfo device : devices) {
                if (device.getImei().equals(deviceId)) {
                    return device.getName();
                }
            }
        }
        return context.getString(R.string.watch);
    }

    /**
     * The unread count is zeroed and the badge hidden right away, before the permission result
     * arrives, so this happens even if the chat never opens.
     */
    private void onGroupChatClick(SessionData session, int pos, View view) {
        requestAudioThenOpen(session);
        session.setUnreadNum(0);
        notifyItemChanged(pos);
        ((SessionItemBinding) view.getTag()).badgeView.hiddenBadge();
    }

    /**
     * Does the same as onGroupChatClick for non-group rows.
     */
    private void onSingleChatClick(SessionData session, int pos, View view) {
        requestAudioThenOpen(session);
        session.setUnreadNum(0);
        notifyItemChanged(pos);
        ((SessionItemBinding) view.getTag()).badgeView.hiddenBadge();
    }

    @Override
    public int getItemCount() {
        // one extra item at the end for the global watch messages entry
        return sessions.size() + 1;
    }

    /**
     * Worked example: with 3 sessions, position 3 is the trailing row (type 2), and positions 0 to
     * 2 are typed by their session's chat type.
     */
    @Override
    public int getItemViewType(int position) {
        // 2: global messages entry, 0: group chat (chat type 3), 1: other chats
        return position == getItemCount() - 1 ? 2 : (sessions.get(position).getChatType() == 3 ? 0 : 1);
    }

    /**
     * Keeps the caller's list as is and rebinds every row.
     */
    public void setSessions(List<SessionData> sessions) {
        this.sessions = sessions;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The view type is ignored because all row kinds share one layout. Storing the binding as
        // a tag lets onBindViewHolder reuse it without another lookup.
        binding = SessionItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        binding.getRoot().setTag(binding);
        return new SessionViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        binding = (SessionItemBinding) viewHolder.itemView.getTag();
        if (getItemViewType(pos) == 2) {
            binding.avatarView.setImageResource(R.drawable.global_msg_icon_default);
            binding.titleView.setText(R.string.global_msg);
            binding.contentView.setText(R.string.global_msg_content);
            binding.timeView.setText("");
            // The lambda captures the position at bind time, and that position is later passed to
            // notifyItemChanged.
            binding.getRoot().setOnClickListener((view) -> openWatchMessages(pos, view));
            Logs.debugWithTag("ChatGroupAdapter", "unread info:" + PreferenceStore.getDefault().getInt("last_unread_msg_count", 0));
            // Any nonzero stored count shows a badge with empty text, not the number.
            if (PreferenceStore.getDefault().getInt("last_unread_msg_count", 0) != 0) {
                binding.badgeView.showTextBadge("");
                binding.badgeView.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
            } else {
                binding.badgeView.hiddenBadge();
            }

        } else {
            SessionData session = sessions.get(pos);
            if (getItemViewType(pos) == 0) {
                // Only http URLs are loaded through Glide, with the group placeholder shown
                // meanwhile. Anything else gets the default group image.
                if (AppUtils.isHttpUrl(session.getAvator())) {
                    Glide.with(context)
                            .load(session.getAvator())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.aw_group_chat_default))
                            .into(binding.avatarView);
                } else {
                    binding.avatarView.setImageResource(R.drawable.aw_group_chat_default);
                }
                // A group's title embeds the name of its device through a format string.
                binding.titleView.setText(context.getString(R.string.group_chat, getDeviceName(session.getDeviceID())));
                binding.contentView.setText(R.string.today_no_msg_all);
                binding.timeView.setText("");

                // The defaults set above are what stays visible when there is no last message or
                // when its content type is none of 101, 102, 103 and 110. Type 101 shows the text
                // itself, and the other three show the picture, location and voice labels.
                if (session.getLastMessage() != null) {
                    TinyChatMessage lastMsg = session.getLastMessage();
                    if (lastMsg.getContentType() == 101) {
                        binding.contentView.setText(context.getString(R.string.last_content_group, lastMsg.getSenderNickname(), lastMsg.getContent()));
                    } else if (lastMsg.getContentType() == 102) {
                        binding.contentView.setText(context.getString(R.string.last_content_group, lastMsg.getSenderNickname(), context.getString(R.string.picture_)));
                    } else if (lastMsg.getContentType() == 103) {
                        binding.contentView.setText(context.getString(R.string.last_content_group, lastMsg.getSenderNickname(), context.getString(R.string.location_)));
                    } else if (lastMsg.getContentType() == 110) {
                        binding.contentView.setText(context.getString(R.string.last_content_group, lastMsg.getSenderNickname(), context.getString(R.string.voice_)));
                    }
                    binding.timeView.setText(AppUtils.formatDateOnly(lastMsg.getSendTime()));
                }
                // The numeric badge appears only for counts above zero.
                if (session.getUnreadNum() > 0) {
                    binding.badgeView.showTextBadge(session.getUnreadNum() + "");
                    binding.badgeView.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
                } else {
                    binding.badgeView.hiddenBadge();
                }
                binding.getRoot().setOnClickListener((view) -> onGroupChatClick(session, pos, view));
            } else {
                // Same as the group branch apart from the default image, a title that is just the
                // device name, and a different empty-content text.
                if (AppUtils.isHttpUrl(session.getAvator())) {
                    Glide.with(context)
                            .load(session.getAvator())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.global_msg_icon_default))
                            .into(binding.avatarView);
                } else {
                    binding.avatarView.setImageResource(R.drawable.global_msg_icon_default);
                }
                binding.titleView.setText(getDeviceName(session.getDeviceID()));
                binding.contentView.setText(R.string.today_no_msg_chat);
                binding.timeView.setText("");

                if (session.getLastMessage() != null) {
                    TinyChatMessage lastMsg = session.getLastMessage();
                    if (lastMsg.getContentType() == 101) {
                        binding.contentView.setText(context.getString(R.string.last_content_group, lastMsg.getSenderNickname(), lastMsg.getContent()));
                    } else if (lastMsg.getContentType() == 102) {
                        binding.contentView.setText(context.getString(R.string.last_content_group, lastMsg.getSenderNickname(), context.getString(R.string.picture_)));
                    } else if (lastMsg.getContentType() == 103) {
                        binding.contentView.setText(context.getString(R.string.last_content_group, lastMsg.getSenderNickname(), context.getString(R.string.location_)));
                    } else if (lastMsg.getContentType() == 110) {
                        binding.contentView.setText(context.getString(R.string.last_content_group, lastMsg.getSenderNickname(), context.getString(R.string.voice_)));
                    }
                    binding.timeView.setText(AppUtils.formatDateOnly(lastMsg.getSendTime()));
                }
                if (session.getUnreadNum() > 0) {
                    binding.badgeView.showTextBadge(session.getUnreadNum() + "");
                    binding.badgeView.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
                } else {
                    binding.badgeView.hiddenBadge();
                }
                binding.getRoot().setOnClickListener((view) -> onSingleChatClick(session, pos, view));
            }
        }

    }

    /**
     * The holder carries no fields, because the binding is kept in the item view's tag.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {

        public SessionViewHolder(View view) {
            super(view);
        }
    }

}
