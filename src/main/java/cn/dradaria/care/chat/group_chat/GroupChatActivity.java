/*
 * Runs one group chat screen. It reads the group, its device and its members from the launching
 * intent, and keeps every shown message in one list that ChatAdapter draws. Sends, loads, deletes
 * and video calls go to the injected presenter, which reports back through the GroupChatView
 * callbacks. A locally sent message is added at once with send state 1, and callbacks find it
 * later by its millisecond timestamp. EventBus events on the main thread append incoming messages
 * and trigger copy, delete or clear actions on an existing message.
 */
package cn.dradaria.care.chat.group_chat;

import androidx.activity.result.contract.ActivityResultContracts;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradaria.care.R;
import cn.dradaria.care.adapters.ChatAdapter;
import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.chat.friend.FriendActivity;
import cn.dradaria.care.customview.ChatBottomView;
import cn.dradaria.care.customview.WrapContentLinearLayoutManager;
import cn.dradaria.care.response.AllChatInfoResponse;
import cn.dradaria.care.video_call.VideoChatViewActivity;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.room.ChatMessageDao;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.MessageProcessEvent;
import com.lk.baselibrary.mqtt.event.SystemPushChatEvent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityChatBinding;
import unnamed.ActivityStack;
import unnamed.AudioPlayer;
import unnamed.AudioPlayListener;
import unnamed.ChatReadHelper;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.DialogUtils;
import unnamed.GroupChatModule;
import unnamed.GroupChatView;
import unnamed.KeyboardHeightHelper;
import unnamed.NetworkUtils;
import unnamed.OnItemLongClickListener;
import unnamed.PermissionRequester;
import unnamed.PhotoPicker;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.VideoConstants;

public class GroupChatActivity extends RxBaseActivity implements GroupChatView {
    /**
     * The presenter, the image loader, the user manager and the database are filled by the
     * component injection in initView. onCreate reads database and userManager right after
     * super.onCreate, so injection has to be done by then.
     */
    GroupChatPresenter presenter;
    Picasso picasso;
    UserManager userManager;
    MyDataBase database;

    private ChatMessageDao chatMessageDao;
    /**
     * This one list backs ChatAdapter and runs oldest first: history pages are inserted at index
     * 0, and new or pushed messages are appended at the end. initAdapter creates it, so every
     * method that touches it needs initAdapter to have run, and each change is followed by an
     * adapter notify.
     */
    private List<ChatMessage> messages;
    private List<ChatUnplay> unplayMessages;
    /**
     * Holds the audio URLs of every ChatUnplay row, loaded in onCreate before the adapter is
     * built. The adapter gets this same list.
     */
    private List<String> audioUrls = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private AnimationDrawable recordAnimation;
    private AllChatInfoResponse.GroupInfo groupInfo;
    private AllChatInfoResponse.GroupChatDevice groupDevice;
    private ArrayList<AllChatInfoResponse.GroupChatMember> groupMembers;
    private ActivityChatBinding binding;
    ChatBottomView chatBottomView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout recordLayout;
    ImageView recordAnimImage;
    TextView recordText;
    public RecyclerView recyclerView;
    /**
     * A new timer is created for each recording in startRecordCountdown and cancelled in
     * onRecordEnd. It stays null until the first recording starts.
     */
    private CountDownTimer countDownTimer;
    private int pageSize = 12;
    private WrapContentLinearLayoutManager layoutManager = null;
    /**
     * A permission counts as denied only when the result map holds an explicit FALSE for it. A
     * permission missing from the map gives null, which is not FALSE, so it passes. For example,
     * {CAMERA=true} with no other entries still starts the video call request.
     */
    private final ResultHandler<String[]> permissionLauncher = registerForResult(new ActivityResultContracts.RequestMultiplePermissions(),
            new ResultCallback<Map<String, Boolean>>() {
                @Override
                public void onResult(Map<String, Boolean> result) {
                    boolean allGranted = true;
                    for (String permission : PermissionUtils.CAMERA_AUDIO_PHONE_PERMISSIONS) {
                        if (Boolean.FALSE.equals(result.get(permission))) {
                            allGranted = false;
                            break;
                        }
                    }
                    if (allGranted) {
                        presenter.requestVideoCall();
                    } else {
                        ToastUtils.showToast(R.string.camera_mic_phone_permissions_denied);
                    }
                }
            });
    /**
     * Any RESULT_OK returned by the launched activity is treated as "history cleared". It is
     * passed to onMessageDeleted with type 1, which empties the whole list.
     */
    private final ResultHandler<Intent> activityLauncher = registerForResult(new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                onMessageDeleted(1, null);
            }
        }
    });

    /**
     * Builds the component with the app component and a GroupChatModule that gets this activity as
     * both context and view, then injects the fields marked for injection.
     */
    @Override
    public void initView() {
        GroupChatComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .chatModule(new GroupChatModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void showHistoryMessages(List<ChatMessage> historyMessages) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (historyMessages.size() == 0) {
            ToastUtils.showToast(R.string.group_chat_history_none);
            return;
        }
        // Prepending moves the old rows down by the page size. Scrolling to that index keeps the
        // previously oldest row in view. For example, with 5 rows shown and 12 arriving, the list
        // grows to 17 and scrolls to index 12, the old first row.
        messages.addAll(0, historyMessages);
        chatAdapter.notifyItemRangeInserted(0, historyMessages.size());
        chatAdapter.notifyDataSetChanged();
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(historyMessages.size());
        }
        if (layoutManager != null) {
            layoutManager.scrollToPosition(historyMessages.size());
        }
    }

    @Override
    public void initData2() {
        titlebar.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupChatActivity.this.finish();
            }
        });
        titlebar.setRightBtnImage(R.drawable.icon_more);
        titlebar.setBtnRightClickListener(v -> openFriendActivity(v));
    }

    @Override
    public void onMessageDeleted(int type, String messageId) {
        hideProgressBar();
        ToastUtils.showToast(R.string.delete_success);
        if (messages.size() == 0) {
            return;
        }
        if (type == 2) {
            ChatMessage message = null;
            for (ChatMessage chatMessage : messages) {
                if (chatMessage.getMessage_id() != null && chatMessage.getMessage_id().equals(messageId)) {
                    message = chatMessage;
                    break;
                }
            }
            if (message != null) {
                messages.remove(message);
            }
        } else {
            messages.clear();
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Maps each bottom bar action to sendMessage types: 1 for text, 3 for voice with its seconds,
     * and 4 for a grid item. Type 2, images, arrives later through onActivityResult.
     */
    private void initChatBottom() {
        chatBottomView.setActivity(this);
        chatBottomView.setCallBack(new ChatBottomView.ChatBottomViewCallback() {
            @Override
            public void onVoiceRecorded(String filePath, float seconds) {
                sendMessage(3, filePath, seconds);
            }

            @Override
            public void onTextSent(String text) {
                sendMessage(1, text, 0);
            }

            @SuppressLint ("CheckResult")
            @Override
            public void onCameraClicked() {
                // Asks for the first storage permission and camera together. Only when the result
                // is true does it open the picker for one photo with cropping and camera capture.
                // The chosen path comes back in onActivityResult.
                new PermissionRequester(activity)
                        .request(PermissionUtils.STORAGE_PERMISSIONS[0], Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PhotoPicker.getInstance()
                                            .count(1)
                                            .enableCrop(true)
                                            .showCamera(true)
                                            .start(GroupChatActivity.this);
                                }
                            }
                        });
            }

            @Override
            public void onSendClicked() {
                // Starts the video call flow. With all camera, audio and phone permissions granted
                // it asks the presenter for a call. When a rationale is needed it falls through to
                // permissionLauncher, whose callback checks the result again.
                PermissionUtils.requestPermissionsWithCheck(context,
                        PermissionUtils.CAMERA_AUDIO_PHONE_PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onRationaleRequired(String... permissions) {
                                permissionLauncher.deliver(PermissionUtils.CAMERA_AUDIO_PHONE_PERMISSIONS);
                            }

                            @Override
                            public void onPermissionsDenied(String... permissions) {
                                ToastUtils.showToast(R.string.camera_mic_phone_permissions_denied);
                            }

                            @Override
                            public void onAllGranted() {
                                presenter.requestVideoCall();
                            }
                        });
            }

            @Override
            public void onRecordReady() {
                // Starts the looping record animation, shows the overlay with the normal prompt
                // and a clear background, and begins the countdown.
                recordAnimation.start();
                recordLayout.setVisibility(View.VISIBLE);
                recordText.setText(getString(R.string.record_text));
                recordText.setBackgroundColor(Color.TRANSPARENT);
                startRecordCountdown();
                Logs.debugWithTag("GroupChatActivity", "RecordIng录音动画开始====>" + System.currentTimeMillis());
            }

            @Override
            public void onRecordStart() {
                // Stops shared audio playback before recording, but only when the player reports
                // getCompleted() as true.
                if (AudioPlayer.getInstance().getCompleted()) {
                    AudioPlayer.getInstance().stop();
                }
            }

            @Override
            public void onRecordResume() {
                Logs.debugWithTag("GroupChatActivity", "RecordIng录音动画已显示" + System.currentTimeMillis());
                recordText.setText(getString(R.string.record_text));
                recordText.setBackgroundColor(Color.TRANSPARENT);
                recordLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecordWantCancel() {
                // Changes only the prompt text to the "will not send" string. Whether the
                // recording is then dropped is up to ChatBottomView.
                recordText.setText(getString(R.string.record_text_not_send));
                recordLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecordEnd() {
                // Undoes onRecordReady. The null check is needed because the timer exists only
                // after the first onRecordReady.
                if (recordAnimation.isRunning()) {
                    recordAnimation.stop();
                }
                recordLayout.setVisibility(View.GONE);
                if(countDownTimer != null){
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onGridItemSelected(int itemId) {
                // The grid item id is sent as its decimal text, so item 7 becomes the content "7"
                // with type 4.
                sendMessage(4, itemId + "", 0);
            }
        });
        chatBottomView.showVoiceButton();
    }

    private void clearHistory() {
        // Sends clear request type 1 bounded by the id of the newest message, the last in the
        // list. It needs at least one message, because get(size - 1) on an empty list throws
        // IndexOutOfBoundsException.
        showProgressBar(R.string.chatting_deleting);
        presenter.updateGroupState(groupInfo,
                1,
                messages.get(messages.size() - 1).getMessage_id());
    }

    private void openFriendActivity(View v) {
        // The last message id is added only when messages exist, so the detail screen gets no such
        // extra for an empty chat.
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("group_chat_info", groupInfo);
        intent.putExtra("group_chat_device", groupDevice);
        intent.putParcelableArrayListExtra("group_chat_members", groupMembers);
        if (messages.size() > 0) {
            intent.putExtra("last_message_id", messages.get(messages.size() - 1).getMessage_id());
        }
        activityLauncher.deliver(intent);
    }

    private void loadMessages() {
        // Does nothing when the user has no group id. When offline it only shows the network
        // dialog.
        if (TextUtils.isEmpty(userManager.getUser().getGroupid())) {
            return;
        }
        if(NetworkUtils.isNetworkAvailable(this)) {
            // If the oldest row has a server id, the newest row is passed as the anchor with
            // direction 0, asking for messages after it. Otherwise a null anchor asks for a first
            // page.
            if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
                presenter.loadMessages(groupInfo,
                        messages.get(messages.size() - 1),
                        0);
            } else {
                presenter.loadMessages(groupInfo,
                        null,
                        0);
            }
            // Marks everything read right after the request is issued, not after it returns.
            ChatReadHelper.markAllRead(this);
        } else showNoNetwork();
    }

    private void initAdapter() {
        // The list is created here and the same instance is handed to the adapter, so later
        // changes to messages show once the adapter is notified.
        messages = new ArrayList<>();
        messages.clear();
        chatAdapter = new ChatAdapter(context, this, picasso, messages, audioUrls, userManager, database);
        // Resends a message chosen in the adapter by type. It reuses the message's own
        // timestamp_d, so onSendSuccess and onMessageUpdated find the existing row instead of
        // adding a new one. Types other than 1 to 4 are ignored.
        chatAdapter.setPlayListener(new AudioPlayListener() {
            @Override
            public void onMessageAction(ChatMessage message) {
                switch (message.getType()) {
                    case 3:
                        presenter.sendAudio(groupInfo,
                                message.getContent(),
                                message.getDuration(),
                                message.getTimestamp_d());
                        break;
                    case 1:
                        presenter.sendText(groupInfo, message.getContent(), message.getTimestamp_d());
                        break;
                    case 4:
                        presenter.sendCustomText(groupInfo, message.getContent(), message.getTimestamp_d());
                        break;
                    case 2:
                        presenter.sendImage(groupInfo, message.getContent(), message.getTimestamp_d());
                        break;
                }
            }
        });
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A long press opens a confirm dialog. Only confirming reports the message at that
        // position, with an empty reason.
        chatAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            private void reportAt(int position) {
                presenter.reportMessage(messages.get(position), "");
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View view, int position) {
                DialogUtils.showInfoDialog(GroupChatActivity.this,
                        getString(R.string.notification),
                        getString(R.string.report_at_message),
                        () -> reportAt(position));
            }
        });
        recyclerView.setAdapter(chatAdapter);
        // When the keyboard shows, the list height is set to the reported height and both the
        // layout manager and the view jump to the end, so the newest message stays visible.
        KeyboardHeightHelper.register(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                if (recyclerView != null) {
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.height = keyboardHeight;
                    recyclerView.setLayoutParams(params);
                    layoutManager.scrollToPosition(messages.size());
                    recyclerView.scrollToPosition(messages.size());
                }
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                if (recyclerView != null) {
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.height = keyboardHeight;
                    recyclerView.setLayoutParams(params);
                }
                // Restores scrolling only when there is at least one message. It keeps the first
                // visible row in place, offset by the message count in pixels, then scrolls
                // smoothly to the end.
                if (layoutManager != null && messages != null && !messages.isEmpty()) {
                    layoutManager.scrollToPositionWithOffset(layoutManager.findFirstVisibleItemPosition(), messages.size());
                    recyclerView.smoothScrollToPosition(messages.size());
                }
            }
        });
    }

    /**
     * Used only to post the length toast from sendMessage. onDestroy sets it to null.
     */
    Handler handler = new Handler();
    private void sendMessage(int type, String content, float duration) {
        // The toast is only a warning: a message of 15 seconds or more is still built and sent
        // below.
        if (duration >= 15) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("语音最长15秒，文字最多15个");
                }
            });
        }
        // The send time in milliseconds acts as the message key. timestamp stores seconds and
        // timestamp_d stores milliseconds. For example, t = 12345678 gives timestamp 12345.678 and
        // timestamp_d 12345678.0, and the presenter callbacks later match on timestamp_d.
        double t = System.currentTimeMillis();
        Logs.infoWithTag("GroupChatActivity", "send:" + t + "duration" + duration);
        ChatMessage message = new ChatMessage();
        message.setSenderID(userManager.getAccount().getOpenid());
        message.setType(type);
        message.setContent(content);
        message.setDuration(duration);
        message.setTimestamp(t / 1000);
        message.setTimestamp_d(t);
        // State 1 marks the message as pending until onSendSuccess sets it to 2.
        message.setSendState(1);
        // The list insert runs on the UI thread. When sendMessage is called on that thread it runs
        // at once, before the presenter call; from another thread it is posted and may run after
        // the presenter call starts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordLayout.setVisibility(View.GONE);
                messages.add(messages.size(), message);
                chatAdapter.notifyItemRangeInserted(messages.size() - 1, 1);
                recyclerView.smoothScrollToPosition(messages.size());
            }
        });
        // The switch matches the retry switch in initAdapter. An unknown type still shows the
        // local message but sends nothing.
        switch (type) {
            case 3:
                presenter.sendAudio(groupInfo, content, duration, t);
                break;
            case 1:
                presenter.sendText(groupInfo, content, t);
                break;
            case 4:
                presenter.sendCustomText(groupInfo, content, t);
                break;
            case 2:
                presenter.sendImage(groupInfo, content, t);
                break;
        }
    }

    private void initRefresh() {
        // Pull-to-refresh asks for older messages only when at least one row has a server id. The
        // scan runs from the newest row, but the request always uses the oldest row, index 0, as
        // the anchor with direction 1. With no usable id, or an empty list, the spinner just
        // stops.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (messages.size() > 0) {
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        if (!TextUtils.isEmpty(messages.get(i).getMessage_id())) {
                            presenter.loadMessages(groupInfo, messages.get(0), 1);
                            return;
                        }
                    }
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onVideoCallResponse(VideoCallResponse response) {
        Logs.infoWithTag("GroupChatActivity", "==============" + response);
        if (response.getVideo_type() == 1) {
            openVideoChat(response.getChannelID(),
                    response.getVideo_id(),
                    response.getDistinguishability_width(),
                    response.getDistinguishability_heiger());
        } else if (response.getVideo_type() == 10) {  // 百度
            openBaiduVideoChat(response.getAppid(),
                    response.getToken(),
                    response.getVideo_id(),
                    response.getRoomid(),
                    response.getUserid(),
                    response.getUsername(),
                    response.getDistinguishability_width(),
                    response.getDistinguishability_heiger());
        } else {
            Logs.warnWithTag("GroupChatActivity", "unknown video type:" + response.getVideo_type());
        }
    }

    /**
     * Starts the call screen as the caller, passing the channel, the video id and the resolution
     * from the response.
     */
    private void openVideoChat(String channelId, String videoId, int width, int height) {
        Intent intent = new Intent(this, VideoChatViewActivity.class);
        intent.putExtra("direction", VideoConstants.DIRECTION_CALL);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("dis_width", width);
        intent.putExtra("dis_height", height);
        startActivity(intent);
        Logs.debugWithTag("TAG", "===================");
    }

    @Override
    public void onMessageUpdated(ChatMessage message, double timestamp) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getTimestamp_d() == timestamp) {
                // groupMembers comes from the intent. If that extra is missing, the loop throws
                // once a row matches.
                for (AllChatInfoResponse.GroupChatMember member : groupMembers) {
                    if (member.getOpenid().equals(message.getSenderID())) {
                        message.setRelationship(member.getRelationship());
                        message.setRelationshipIndex(member.getRelationshipIndex());
                    }
                }
                messages.set(i, message);
                chatAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onSendSuccess(double timestamp) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage message = messages.get(i);
            if (message.getTimestamp_d() == timestamp) {
                for (AllChatInfoResponse.GroupChatMember member : groupMembers) {
                    if (member.getOpenid().equals(message.getSenderID())) {
                        message.setRelationship(member.getRelationship());
                        message.setRelationshipIndex(member.getRelationshipIndex());
                    }
                }
                message.setSendState(2);
                messages.set(i, message);
                chatAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views are bound before initAdapter uses recyclerView. The adapter and
        // list exist before loadMessages. EventBus is registered last, so events cannot reach a
        // missing list.
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        chatBottomView = binding.chatBottomView;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recordLayout = binding.recordLayout;
        recordAnimImage = binding.recordAnimImage;
        recordText = binding.recordText;
        recyclerView = binding.recyclerView;

        // Reads all ChatUnplay rows on the calling thread before the adapter is built, so the
        // adapter starts with the full URL list.
        unplayMessages = database.getChatUnplayDao().getAll();
        for (ChatUnplay unplay : unplayMessages) {
            audioUrls.add(unplay.getAudio_url());
        }

        initAdapter();
        // The record image's background has to be an AnimationDrawable or this cast fails.
        // Non-one-shot makes it loop until onRecordEnd stops it.
        recordAnimation = (AnimationDrawable) recordAnimImage.getBackground();
        recordAnimation.setOneShot(false);
        chatMessageDao = database.getChatMessageDao();

        groupInfo = getIntent().getParcelableExtra("group_chat_info");
        groupDevice = getIntent().getParcelableExtra("group_chat_device");
        // The device extra is required: a missing group_chat_device makes getImei throw. The IMEI
        // is stored on the shared user manager.
        userManager.setImei(groupDevice.getImei());

        groupMembers = getIntent().getParcelableArrayListExtra("group_chat_members");
        titlebar.setTitle(context.getString(R.string.chat_title_prefix,
                userManager.getUser().getName()),getColor(R.color.color_DCAE37));
        initChatBottom();
        initRefresh();
        loadMessages();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Stops any recording in progress, empties the list and unregisters from EventBus, so
        // events that come later do not reach this destroyed screen.
        handler = null;
        super.onDestroy();
        chatBottomView.stopRecording();
        messages.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ChatMessage chatMessage) {
        messages.add(messages.size(), chatMessage);
        chatAdapter.notifyItemRangeInserted(messages.size() - 1, 1);
        this.layoutManager.scrollToPosition(messages.size());
        recyclerView.smoothScrollToPosition(messages.size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityStack.remove(this);
        for (ChatMessage chatMessage : messages) {
            if (chatMessage.getContent() != null) {
                Logs.debugWithTag("GroupChatActivity", "ChatActivityNEW" + chatMessage.getContent());
            } else {
                Logs.debugWithTag("GroupChatActivity", "ChatActivityNEWgetContent is null");
            }
        }
        if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
            presenter.loadMessages(groupInfo,
                    messages.get(messages.size() - 1),
                    0);
        }
        AudioPlayer.getInstance().stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProcessEvent(MessageProcessEvent event) {
        Logs.debugWithTag("GroupChatActivity", "getProcessEvent,event=" + event.getProcessType() + ",msgId=" + event.getMsgId());
        // Finds the message by server id. Rows without an id, such as pending sends, can never
        // match, and an unmatched id ends here with a log.
        ChatMessage message = null;
        for (ChatMessage chatMessage : messages) {
            if (chatMessage.getMessage_id() != null && chatMessage.getMessage_id().equals(event.getMsgId())) {
                message = chatMessage;
                break;
            }
        }
        if (message == null) {
            Logs.infoWithTag("GroupChatActivity", "msgId(" + event.getMsgId() + ") not found");
            return;
        }

        // Type 1 copies the content as plain text labelled "care". Type 2 asks the server to
        // delete this one message, and onMessageDeleted then removes it locally. Type 3 asks for
        // confirmation before clearing all history.
        if (event.getProcessType() == 1) {
            // 复制文字
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("care", message.getContent());
            clipboardManager.setPrimaryClip(clipData);
        } else if (event.getProcessType() == 2) {
            // 删除消息
            showProgressBar(R.string.chatting_deleting);
            List<ChatMessage> sendMessage = new ArrayList<>();
            sendMessage.add(message);
            presenter.updateGroupState(groupInfo,
                    2,
                    message.getMessage_id());
        } else if (event.getProcessType() == 3) {
            // 清除聊天记录
            DialogUtils.showTwoButtonDialog(context,
                    getString(R.string.group_chat_clear_all_confirm_title),
                    getString(R.string.group_chat_clear_all_confirm_content),
                    () -> clearHistory());
        } else {
            Logs.infoWithTag("GroupChatActivity", "unknown process event");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemPushEvent(SystemPushChatEvent event) {
        // Only pushes for the group shown here are taken. A null event group id fails the equals
        // check and is ignored.
        String groupid = event.getGroupid();
        if (!this.groupInfo.getGroupid().equals(groupid)) return;

        messages.add(messages.size(), event.getMessage());
        chatAdapter.notifyItemRangeInserted(messages.size() - 1, 1);
        this.layoutManager.scrollToPosition(messages.size());
        recyclerView.smoothScrollToPosition(messages.size());
        Logs.infoWithTag("GroupChatActivity", "CHAT===========收到聊天消息===============" + event.getMessage());
    }

    /**
     * Shown by loadMessages when the network check fails.
     */
    public void showNoNetwork(){
        DialogUtils.showMessageDialog(this, getString(R.string.network_unavailable));
    }

    @Override
    public void stopRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void appendMessages(List<ChatMessage> historyMessages) {
        int index = historyMessages.size();
        messages.addAll(messages.size(), historyMessages);
        chatAdapter.notifyItemRangeInserted(messages.size(), historyMessages.size());
        chatAdapter.notifyDataSetChanged();
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(messages.size());
        }
        if (layoutManager != null) {
            layoutManager.scrollToPosition(messages.size());
        }
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    /**
     * Starts the call screen for video type 10. It passes the app id, token, room, user id and
     * name under keys prefixed "baidu_", together with the shared video id and resolution extras.
     */
    public void openBaiduVideoChat(String appId, String appToken, String videoId, String roomName,long userId, String userName, int width, int height) {
        Intent intent = new Intent(context, VideoChatViewActivity.class);
        intent.putExtra("direction", VideoConstants.DIRECTION_CALL);
        intent.putExtra("baidu_app_id", appId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("baidu_app_token", appToken);
        intent.putExtra("baidu_room_name", roomName);
        intent.putExtra("baidu_user_id", userId);
        intent.putExtra("baidu_user_name", userName);
        intent.putExtra("dis_width",width);
        intent.putExtra("dis_height",height);
        activity.startActivity(intent);
   }

   /**
    * Counts down 15 seconds in 1-second ticks, showing whole seconds left by integer division;
    * 9600 ms left shows 9. onFinish does nothing, so stopping the recording is left to
    * ChatBottomView.
    */
   public void startRecordCountdown() {
       Logs.debugWithTag("GroupChatActivity"," setDownTimer ");
       countDownTimer = new CountDownTimer(15000, 1000) {
           @Override
           public void onTick(long millisUntilFinished) {
               binding.countdownText.setText(String.format(getResources().getString(R.string.countdown_format), (int) (millisUntilFinished / 1000)));
           }
           @Override
           public void onFinish() {
           }
       }.start();
   }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                for (int i = 0; i < photos.size(); i++) {
                    sendMessage(2, photos.get(i), 0);
                }
            }
        }
    }
}
