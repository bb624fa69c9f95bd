/*
 * Drives the RecyclerView of a single chat. It uses the same sender-and-type mapping, the same six
 * holder classes and the same bind steps as ChatAdapter. It differs in how it resolves the list
 * for long clicks: it reads the list from the hosting SingleChatActivity instead of from the row's
 * parent. It also takes no Picasso argument, and its fields stay assignable.
 */
package cn.dradaria.care.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.chat.single_chat.SingleChatActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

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

public class SingleChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<ChatMessage> messages;
    private List<String> unplayedIds;
    private DeviceInfoSource dataSource;
    private UserInfo currentUser;
    private MyDataBase database;
    private OnItemLongClickListener longClickListener;
    private AudioPlayListener playListener;

    /**
     * The ordinals act as view-type ints. getItemViewType and onCreateViewHolder deal only in the
     * first six constants, and the constant order decides what the fallback 0 means.
     */
    private enum ITEM_TYPE {
        PEER_TEXT,
        SELF_TEXT,
        PEER_IMAGE,
        SELF_IMAGE,
        PEER_AUDIO,
        SELF_AUDIO,
        PEER_EMOJI,
        SELF_EMOJI
    }

    /**
     * dataSource must be non-null, since its user info is fetched here and later used for every
     * sender comparison.
     */
    public SingleChatAdapter(Context context, Activity activity, List<ChatMessage> data, List<String> unplays, DeviceInfoSource dataSource, MyDataBase db) {
        LayoutInflater.from(context);
        this.activity = activity;
        this.context = context;
        this.messages = data;
        this.unplayedIds = unplays;
        this.dataSource = dataSource;
        this.database = db;
        this.currentUser = dataSource.getUserInfo();
    }

    /**
     * The activity must be a SingleChatActivity, or the cast throws ClassCastException. The
     * position comes from that activity's recyclerView field, and true is returned to consume the
     * click only when a listener exists.
     */
    private boolean onItemLongClick(ListItemBinding2 holder, View view) {
        int postion = ((SingleChatActivity) activity).recyclerView.getChildAdapterPosition(holder.getRoot());
        if (null != longClickListener) {
            longClickListener.onItemLongClick(((SingleChatActivity) activity).recyclerView, holder.getRoot(), postion);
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
        // getSenderID must be non-null because equals is called on it.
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
        // Unmatched combinations fall back to PEER_TEXT. For example, a type-2 message from the
        // current user gives SELF_IMAGE, ordinal 3, but a type-10005 message from that user lands
        // here and returns 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch's cast relies on onCreateViewHolder building exactly this holder class for
        // the same ordinal.
        int type = getItemViewType(position);
        if (type == ITEM_TYPE.SELF_AUDIO.ordinal()) {
            VoiceMessageViewHolder viewHolder = (VoiceMessageViewHolder) holder;
            // The three self holders also receive playListener, taking its value at bind time,
            // while the peer holders get only the list and the index.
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
            Logs.infoWithTag("SingleChatAdapter", "unknown view type!");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each binding is inflated against parent without attaching it, leaving attachment to
        // RecyclerView.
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
            // Only peer-audio rows get this long-click handler, wired once when the holder is
            // created.
            binding.actionLayout.setOnLongClickListener(view -> SingleChatAdapter.this.onItemLongClick(binding, view));
            // The peer audio holder is given the same unplayedIds list the caller passed to the
            // constructor.
            return new PeerAudioHolder(context, unplayedIds, dataSource, database, binding);
        } else if (viewType == ITEM_TYPE.SELF_AUDIO.ordinal()) {
            ChatItemContext dataBinding = ChatItemContext.inflate(LayoutInflater.from(context), parent, false);
            return new VoiceMessageViewHolder(context, dataSource, database, dataBinding);
        }
        // Each ordinal that getItemViewType returns is handled above, so only another view type
        // reaches this line.
        return null;
    }
}
