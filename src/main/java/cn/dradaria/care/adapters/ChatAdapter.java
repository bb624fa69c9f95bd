/*
 * Feeds a RecyclerView with chat messages, picking one of six row layouts from two facts: whether
 * the message's sender ID equals the current user's openid, and the message's numeric type.
 * getItemViewType turns each message into an ITEM_TYPE ordinal, and onCreateViewHolder inflates
 * the matching binding and holder. onBindViewHolder then recomputes the same ordinal to cast the
 * holder back and bind it. The message list and unplayed-ID list are kept by reference, so the
 * caller's edits show up once it notifies the adapter. The long-click and audio-play listeners are
 * optional and can be set after construction.
 */
package cn.dradaria.care.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.chat.chat.ChatActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.PeerTextViewHolder;
import unnamed.VoiceMessageViewHolder;
import unnamed.DeviceInfoSource;
import unnamed.ListItemBinding2;
import unnamed.SelfImageHolder;
import unnamed.ItemArgs;
import unnamed.ChatItemData;
import unnamed.ChatItemContext;
import unnamed.ItemBinding;
import unnamed.ChatViewHolder;
import unnamed.SelfTextBinding;
import unnamed.PeerAudioHolder;
import unnamed.OnItemLongClickListener;
import unnamed.MessageViewHolder;
import unnamed.AudioPlayListener;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final Context context;
    private final List<ChatMessage> messages;
    /**
     * Every PeerAudioHolder is handed this same list reference, the one the caller passed in.
     */
    private final List<String> unplayedIds;
    private final DeviceInfoSource dataSource;
    private final MyDataBase database;
    /**
     * Read once in the constructor, and each self-or-peer decision compares against this user's
     * openid, so a later change of user in dataSource does not reach this adapter.
     */
    private final UserInfo currentUser;
    /**
     * Both listeners start null, so until they are set long clicks go unconsumed and self rows are
     * bound with a null play listener.
     */
    private OnItemLongClickListener longClickListener;
    private AudioPlayListener playListener;

    /**
     * The ordinals serve as the RecyclerView view-type ints, so reordering these constants changes
     * which layout each int means, including the fallback 0 from getItemViewType.
     */
    private enum ITEM_TYPE {
        PEER_TEXT,
        SELF_TEXT,
        PEER_IMAGE,
        SELF_IMAGE,
        PEER_AUDIO,
        SELF_AUDIO
    }

    /**
     * dataSource must be non-null because getUserInfo is called on it right away, and unplays must
     * be non-null because its size is logged.
     */
    public ChatAdapter(Context context, Activity activity, Picasso picasso, List<ChatMessage> data, List<String> unplays, DeviceInfoSource dataSource, MyDataBase db) {
        LayoutInflater.from(context);
        this.activity = activity;
        this.context = context;
        this.messages = data;
        this.unplayedIds = unplays;
        this.dataSource = dataSource;
        this.database = db;
        this.currentUser = dataSource.getUserInfo();
        Logs.debug("chatUnplays ChatAdapter -- chatUnplays长度" + unplays.size());
    }

    /**
     * It finds the RecyclerView as the parent of the row's root view and asks it for that row's
     * adapter position. It returns true to consume the long click only when a listener exists;
     * otherwise it returns false.
     */
    private boolean onItemLongClick(ListItemBinding2 holder, View view) {
        Logs.debugWithTag("ChatAdapter", "onLongClick: " + "jdoe061911");
        RecyclerView list = (RecyclerView) holder.getRoot().getParent();
        int postion = list.getChildAdapterPosition(holder.getRoot());
        if (null != longClickListener) {
            Logs.debugWithTag("ChatAdapter", "onLongClick: " + "jdoe06192---" + postion);
            longClickListener.onItemLongClick(list, holder.getRoot(), postion);
            return true;
        }
        return false;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setPlayListener(AudioPlayListener listener) {
        this.playListener = listener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getSenderID must be non-null because equals is called on it; a null openid simply makes
        // every message a peer message.
        int type = messages.get(position).getType();
        // Types 1 and 4 show as text, 2 as image, 3 as audio; 10005 from a peer also shows as text
        if (messages.get(position).getSenderID().equals(currentUser.getOpenid())) {
            switch (type) {
                case 1:
                case 4:
                    return ITEM_TYPE.SELF_TEXT.ordinal();
                case 2:
                    return ITEM_TYPE.SELF_IMAGE.ordinal();
                case 3:
                    return ITEM_TYPE.SELF_AUDIO.ordinal();
            }
        } else {
            switch (type) {
                case 1:
                case 10005:
                case 4:
                    return ITEM_TYPE.PEER_TEXT.ordinal();
                case 2:
                    return ITEM_TYPE.PEER_IMAGE.ordinal();
                case 3:
                    return ITEM_TYPE.PEER_AUDIO.ordinal();
            }
        }
        // Any combination not matched above falls back to ordinal 0, PEER_TEXT. For example, a
        // type-10005 message sent by the current user, or a type-7 message from anyone, gets the
        // peer text layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and each branch casts to the holder class that
        // onCreateViewHolder builds for the same ordinal, so the two methods' mappings must change
        // together.
        int type = getItemViewType(position);
        if (type == ITEM_TYPE.SELF_AUDIO.ordinal()) {
            VoiceMessageViewHolder viewHolder = (VoiceMessageViewHolder) holder;
            // Holders get the whole list and the index, not one message. The self audio, text and
            // image holders also receive the play listener as it stands at bind time, so setting
            // it later only reaches rows bound afterwards.
            viewHolder.bind(messages, position);
            viewHolder.setListener(playListener);
        } else if (type == ITEM_TYPE.PEER_AUDIO.ordinal()) {
            PeerAudioHolder viewHolder = (PeerAudioHolder) holder;
            viewHolder.bind(messages, position);
        } else if (type == ITEM_TYPE.SELF_TEXT.ordinal()) {
            ChatViewHolder viewHolder = (ChatViewHolder) holder;
            viewHolder.bind(messages, position);
            viewHolder.bindState(playListener);
        } else if (type == ITEM_TYPE.PEER_TEXT.ordinal()) {
            PeerTextViewHolder viewHolder = (PeerTextViewHolder) holder;
            viewHolder.bind(messages, position);
        } else if (type == ITEM_TYPE.SELF_IMAGE.ordinal()) {
            SelfImageHolder viewHolder = (SelfImageHolder) holder;
            viewHolder.bind(messages, position);
            viewHolder.setListener(playListener);
        } else if (type == ITEM_TYPE.PEER_IMAGE.ordinal()) {
            MessageViewHolder viewHolder = (MessageViewHolder) holder;
            viewHolder.bind(messages, position);
        } else {
            Logs.infoWithTag("ChatAdapter", "unknown view type!");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates its binding against parent without attaching it, because
        // RecyclerView attaches the row itself.
        if (viewType == ITEM_TYPE.PEER_TEXT.ordinal()) {
            ChatItemData chatItemData = ChatItemData.inflate(LayoutInflater.from(context), parent, false);
            return new PeerTextViewHolder(context, activity, dataSource, database, chatItemData);
        } else if (viewType == ITEM_TYPE.SELF_TEXT.ordinal()) {
            SelfTextBinding dataBinding = SelfTextBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ChatViewHolder(context, activity, dataSource, database, dataBinding);
        } else if (viewType == ITEM_TYPE.PEER_IMAGE.ordinal()) {
            ItemArgs dataBinding = ItemArgs.inflate(LayoutInflater.from(context), parent, false);
            return new MessageViewHolder(context, activity, dataSource, database, dataBinding);
        } else if (viewType == ITEM_TYPE.SELF_IMAGE.ordinal()) {
            ItemBinding dataBinding = ItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new SelfImageHolder(context, activity, dataSource, database, dataBinding);
        } else if (viewType == ITEM_TYPE.PEER_AUDIO.ordinal()) {
            ListItemBinding2 binding = ListItemBinding2.inflate(LayoutInflater.from(context), parent, false);
            // Only peer-audio rows get a long-click handler. It is set on actionLayout once per
            // created holder, not on every bind.
            binding.actionLayout.setOnLongClickListener(view -> ChatAdapter.this.onItemLongClick(binding, view));
            // The peer audio holder takes unplayedIds but no activity, and the self audio holder
            // below takes neither.
            return new PeerAudioHolder(context, unplayedIds, dataSource, database, binding);
        } else if (viewType == ITEM_TYPE.SELF_AUDIO.ordinal()) {
            ChatItemContext dataBinding = ChatItemContext.inflate(LayoutInflater.from(context), parent, false);
            return new VoiceMessageViewHolder(context, dataSource, database, dataBinding);
        }
        // Every ordinal getItemViewType can return is handled above, so only a view type from
        // elsewhere reaches this line.
        return null;
    }
}
