/*
 * Renders a chat message list in a RecyclerView using six row layouts, chosen by who sent each
 * message and by its content type. getItemViewType maps a message to an ITEM_TYPE ordinal.
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder recomputes the
 * type to cast that holder and bind it. Holders receive the whole message list plus a position
 * rather than a single message, so the list the caller passes in is read directly. Self text,
 * image and audio holders also get the media listener at bind time, while peer audio rows route
 * long presses to the long-click listener.
 */
package cn.dradaria.care.chat.chat.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.chat.chat.ChatActivity;
import cn.dradaria.care.tinychat.bean.TinyChatMessage;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.ChatClickListener;
import unnamed.ChatItemContext;
import unnamed.ChatItemData;
import unnamed.ItemArgs;
import unnamed.ItemBinding;
import unnamed.ListItemBinding2;
import unnamed.MessageViewHolder2;
import unnamed.OnItemLongClickListener;
import unnamed.PeerAudioViewHolder;
import unnamed.PeerTextViewHolder2;
import unnamed.SelfImageViewHolder;
import unnamed.SelfTextBinding;
import unnamed.SelfTextViewHolder;
import unnamed.UserManager;
import unnamed.VoiceMessageViewHolder2;

public class TinyChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Stored by reference without copying, so getItemCount and every bind read the caller's list as
   * it is now; changes to it need the usual notify calls.
   */
  private final List<TinyChatMessage> messages;

  private final Context context;

  private OnItemLongClickListener longClickListener;

  private ChatClickListener mediaListener;

  /**
   * Captured once from chatRepository in the constructor. getItemViewType compares each sender ID
   * with this openid, so a later change of user needs a new adapter.
   */
  private final UserInfo userInfo;

  private final UserManager chatRepository;

  /**
   * Handed only to PeerAudioViewHolder. The constructor logs its size, so it must not be null.
   */
  private final List<String> unplayedMessageIds;

  private final MyDataBase database;

  private final Activity activity;

  public TinyChatAdapter(
      Context context,
      Activity activity,
      Picasso picasso,
      List<TinyChatMessage> messages,
      List<String> unplayedMessageIds,
      UserManager chatRepository,
      MyDataBase myDataBase) {
    LayoutInflater.from(context);
    this.activity = activity;
    this.context = context;
    this.messages = messages;
    this.unplayedMessageIds = unplayedMessageIds;
    this.chatRepository = chatRepository;
    this.database = myDataBase;
    this.userInfo = chatRepository.getUserInfo();
    Logs.debugWithTag("ChatAdapter", "ChatAdapter -- chatUnplays长度" + unplayedMessageIds.size());

  }

  public void setLongClickListener(OnItemLongClickListener listener){
    this.longClickListener = listener;
  }

  public void setMediaListener(ChatClickListener listener){
    // Read on every bind of a self row, so a listener set after some rows are bound reaches those
    // rows only when they are rebound.
    this.mediaListener = listener;
  }
  @Override
  public int getItemCount() {
    return messages.size();
  }

  /**
   * Only the ordinals are used as view types, and every method compares ordinals, so the mapping
   * stays consistent. Ordinal 0, PEER_TEXT, is also the fallback type.
   */
  private enum ITEM_TYPE {
    PEER_TEXT,
    SELF_TEXT,
    PEER_IMAGE,
    SELF_IMAGE,
    PEER_AUDIO,
    SELF_AUDIO
  }

  @Override
  public int getItemViewType(int position) {
    final TinyChatMessage item = messages.get(position);
    // Any content type not matched below keeps 0, which is PEER_TEXT's ordinal. For example, a
    // self message of type 10005 is listed only in the peer branch, so it ends up as PEER_TEXT.
    int itemType = 0;
    // TextUtils.isEmpty covers null too, so a missing or empty sender ID counts as the user's own
    // message, as does one equal to the captured openid.
    if (TextUtils.isEmpty(messages.get(position).getSendID())
        || messages.get(position).getSendID().equals(userInfo.getOpenid())) {
      switch (item.getContentType()) {
          // 文本
        case 101:
        case 110:
          itemType = ITEM_TYPE.SELF_TEXT.ordinal();
          break;
          // 图片
        case 102:
          itemType = ITEM_TYPE.SELF_IMAGE.ordinal();
          break;

        case 103:
          itemType = ITEM_TYPE.SELF_AUDIO.ordinal();
          break;

        default:
          break;
      }
    } else {
      switch (item.getContentType()) {
          // 文本
        case 101:
        case 110:
        case 10005:
          itemType = ITEM_TYPE.PEER_TEXT.ordinal();
          break;
        case 102:
          itemType = ITEM_TYPE.PEER_IMAGE.ordinal();
          break;

        case 103:
          itemType = ITEM_TYPE.PEER_AUDIO.ordinal();
          break;

        default:
          break;
      }
    }

    return itemType;
  }



  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // The casts below rely on this value matching the type the holder was created for, so the
    // message at this position must not change type between creation and binding.
    final int itemType = this.getItemViewType(position);
    if (itemType == ITEM_TYPE.SELF_AUDIO.ordinal()) {
      VoiceMessageViewHolder2 viewHolder = (VoiceMessageViewHolder2) holder;
      viewHolder.bind(messages, position);
      viewHolder.setCallback(mediaListener);
    } else if (itemType == ITEM_TYPE.PEER_AUDIO.ordinal()) {
      ((PeerAudioViewHolder) holder).bindData(messages, position);

    } else if (itemType == ITEM_TYPE.SELF_TEXT.ordinal()) {
      SelfTextViewHolder viewHolder = (SelfTextViewHolder) holder;
      viewHolder.bind(messages, position);
      viewHolder.setCallback(mediaListener);
    } else if (itemType == ITEM_TYPE.PEER_TEXT.ordinal()) {
      ((PeerTextViewHolder2) holder).bind(messages, position);

    } else if (itemType == ITEM_TYPE.SELF_IMAGE.ordinal()) {
      SelfImageViewHolder viewHolder = (SelfImageViewHolder) holder;
      viewHolder.bind(messages, position);
      viewHolder.setCallback(mediaListener);
    } else if (itemType == ITEM_TYPE.PEER_IMAGE.ordinal()) {
      ((MessageViewHolder2) holder).bind(messages, position);

    } else {
      // getItemViewType only returns the six ordinals handled above, so this branch is not reached
      // with the current mapping.
      Logs.infoWithTag("ChatAdapter", "unknown view type!");
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == ITEM_TYPE.PEER_TEXT.ordinal()) {
      ChatItemData binding =
          ChatItemData.inflate(LayoutInflater.from(context), parent, false);
      return new PeerTextViewHolder2(
          context,
          activity,
          chatRepository,
          database,
          binding);
    } else if (viewType == ITEM_TYPE.SELF_TEXT.ordinal()) {
      SelfTextBinding binding =
          SelfTextBinding.inflate(LayoutInflater.from(context), parent, false);
      return new SelfTextViewHolder(
          context,
          activity,
          chatRepository,
          database,
          binding);
    } else if (viewType == ITEM_TYPE.PEER_IMAGE.ordinal()) {
      ItemArgs binding =
          ItemArgs.inflate(LayoutInflater.from(context), parent, false);

      return new MessageViewHolder2(
          context,
          activity,
          chatRepository,
          database,
          binding);
    } else if (viewType == ITEM_TYPE.SELF_IMAGE.ordinal()) {
      ItemBinding binding =
          ItemBinding.inflate(LayoutInflater.from(context), parent, false);

      return new SelfImageViewHolder(
          context,
          activity,
          chatRepository,
          database,
          binding);
    } else if (viewType == ITEM_TYPE.PEER_AUDIO.ordinal()) {
      ListItemBinding2 binding =
          ListItemBinding2.inflate(LayoutInflater.from(context), parent, false);
      // Only peer audio rows get a long-click handler. It is attached once at creation, and the
      // row position is looked up at press time, so a recycled holder reports its current row.
      binding.actionLayout.setOnLongClickListener(
          (v) -> {
            return  onItemLongClick(binding, v);
          });
      return new PeerAudioViewHolder(
          context, unplayedMessageIds, chatRepository, database, binding);
    } else if (viewType == ITEM_TYPE.SELF_AUDIO.ordinal()) {
      ChatItemContext binding =
          ChatItemContext.inflate(LayoutInflater.from(context), parent, false);

      return new VoiceMessageViewHolder2(
          context, chatRepository, database, binding);
    }
    // Not reached for types from getItemViewType, which always yields one of the six handled
    // ordinals.
    return null;
  }

  private boolean onItemLongClick(ListItemBinding2 binding, View v) {
    Logs.debugWithTag("ChatAdapter", "onLongClick: devtag061911");
    // Requires the activity to be a ChatActivity. The position comes from that activity's
    // recyclerView and can be RecyclerView.NO_POSITION while the row is being removed.
    int currentPosition =
        ((ChatActivity) activity).recyclerView.getChildAdapterPosition(binding.getRoot());
    if(longClickListener != null){
      Logs.debugWithTag("ChatAdapter", "onLongClick: devtag06192---" + currentPosition);
      longClickListener.onItemLongClick(((ChatActivity) activity).recyclerView, binding.getRoot(), currentPosition);
      // Returning true consumes the press. Without a listener, false lets the view's default
      // long-click handling continue.
      return true;
    }
    return false;
  }
}
