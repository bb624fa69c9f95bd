/*
 * Shows one chat session's messages in a paged list and lets the user send text, image, voice and
 * grid-item messages, report or delete messages, and start a video call. Each send is first added
 * to the local list with state 1 and its send time. The presenter later finds that entry by send
 * time through replaceMessage or markSendFailed. The `messages` list is the one list that the
 * adapter, the paging code, the EventBus handlers and the presenter callbacks all share, so every
 * change to it is followed by an adapter notify. onCreate needs the fields that initView injects
 * (userManager, database, presenter), and it must set up the adapter and the recording animation
 * before it loads messages or registers with EventBus, because those paths use both.
 */
package cn.dradaria.care.chat.chat;

import androidx.activity.result.contract.ActivityResultContracts;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import cn.dradaria.care.baidu.bean.ConversationBean;
import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.chat.chat.holder.TinyChatAdapter;
import cn.dradaria.care.chat.friend.FriendActivity;
import cn.dradaria.care.customview.ChatBottomView;
import cn.dradaria.care.customview.WrapContentLinearLayoutManager;
import cn.dradaria.care.tinychat.bean.SessionData;
import cn.dradaria.care.tinychat.bean.TinyChatMessage;
import cn.dradaria.care.video_call.VideoChatViewActivity;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.ChatUnplay;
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

import unnamed.ActivityStack;
import unnamed.AppPackageProvider;
import unnamed.AudioPlayer;
import unnamed.ChatReadHelper;
import unnamed.ChatView;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.DialogUtils;
import unnamed.KeyboardHeightHelper;
import unnamed.NetworkUtils;
import unnamed.OnItemLongClickListener;
import unnamed.OnMediaClickListener;
import unnamed.PermissionRequester;
import unnamed.PhotoPicker;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.VideoConstants;
import unnamed.ActivityChatBinding;

/**
 * Implements ChatView so the presenter can hand back pages, send results, action results and
 * video-call data, all of which change the shared message list or start another screen.
 */
public class ChatActivity extends RxBaseActivity implements ChatView {

    ChatBottomView chatBottomView;

    SwipeRefreshLayout swipeRefreshLayout;
    private CountDownTimer countDownTimer;
    ImageView recordImage;
    LinearLayout recordLayout;
    TextView recordText;
    Picasso picasso;
    /**
     * 消息数据
     */
    private List<TinyChatMessage> messages = new ArrayList<>();
    /**
     * Unplayed voice records for this session's groupId, read once in onCreate; only their audio
     * URLs are kept, in audioUrls.
     */
    private List<ChatUnplay> unplayRecords;
    /**
     * Audio URLs of unplayed voice messages, handed to the adapter by reference and filled in
     * onCreate before the adapter is built.
     */
    private final List<String> audioUrls = new ArrayList<>();

    /**
     * Taken from recordImage's background in onCreate; the recording callbacks call it without a
     * null check, so it must be set before the bottom bar can record.
     */
    private AnimationDrawable recordAnimation;
    private TinyChatAdapter adapter;

    public RecyclerView recyclerView;

    UserManager userManager;
    MyDataBase database;
    ChatPresenter presenter;
    /**
     * Read from the "session_info" extra; onCreate dereferences it at once, so the extra is
     * required.
     */
    private SessionData sessionData;
    private ConversationBean conversation;

    private TinyChatMessage lastMessage;
    private WrapContentLinearLayoutManager layoutManager = null;

    /**
     * Session key used to look up unplayed voice records: the group ID, or the receiver ID when
     * the group ID is empty.
     */
    private String groupId;
    private ActivityChatBinding binding;
    /**
     * Set by each page delivered to prependMessages or appendMessages; when true, pull-to-refresh
     * only warns and stops the spinner.
     */
    private boolean noMoreData = false;
    /**
     * Friend-list results come back here; RESULT_OK empties the local message list, and any other
     * code leaves it as it is.
     */
    private final ResultHandler<Intent> activityLauncher = registerLauncher(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                clearMessages();
            }
        }
    });

    /**
     * Result of the camera/audio permission request: the video call is requested only if each
     * permission in CAMERA_AUDIO_PERMISSIONS maps to true, and the loop stops at the first denial.
     */
    private final ResultHandler<String[]> permissionLauncher = registerLauncher(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallback<Map<String, Boolean>>() {
        @Override
        public void onResult(Map<String, Boolean> result) {
            boolean allGranted = true;
            for (String permission : PermissionUtils.CAMERA_AUDIO_PERMISSIONS) {
                if (!result.get(permission)) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                presenter.requestVideoCall();
            } else {
                ToastUtils.showToast(R.string.storage_error);
            }
        }
    });

    /**
     * Starts the main screen by class name inside the package from AppPackageProvider, then
     * finishes so this screen is not left on the back stack.
     */
    private void navigateToMain() {
        Intent intent = new Intent();
        intent.setClassName(AppPackageProvider.get(this).getPackageName(), "cn.dradaria.care.activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityDirect(intent);
        finish();
    }


    /**
     * Wires the bottom bar so that typed text (101), recorded voice (103) and grid picks (110) all
     * go through sendMessage, and the recording events drive the overlay, animation and countdown.
     */
    private void initChatBottomView() {
        chatBottomView.setActivity(this);

        chatBottomView.setCallBack(new ChatBottomView.ChatBottomViewCallback() {

            @Override
            public void onGridItemSelected(int viewId) {
                // The grid view id becomes the message content as a string, e.g. id 7 is sent as
                // "7".
                sendMessage(110, viewId + "", 0);
            }

            @Override
            public void onTextSent(String text) {
                sendMessage(101, text, 0);
            }

            @Override
            public void onRecordStart() {
                // Stops the shared player only when getCompleted reports true.
                if (AudioPlayer.getInstance().getCompleted()) {
                    AudioPlayer.getInstance().stop();
                }
            }

            @Override
            public void onRecordResume() {
                Logs.debug("RecordIng 录音动画已显示" + System.currentTimeMillis());
                recordText.setText(getString(R.string.ks_text_play_voice));
                recordText.setBackgroundColor(Color.TRANSPARENT);
                recordLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecordEnd() {
                // Stops the looping animation, hides the overlay and cancels the countdown; the
                // null check is there because the timer exists only after the first onRecordReady.
                if (recordAnimation.isRunning()) {
                    recordAnimation.stop();
                }
                recordLayout.setVisibility(View.GONE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onRecordWantCancel() {
                recordText.setText(getString(R.string.ks_text_recording_cancel));
                recordText.setBackgroundResource(R.drawable.record_cancel_corners);
                recordLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecordReady() {
                // Begins a recording: loops the animation, resets the overlay text and starts a
                // fresh 15-second countdown.
                recordAnimation.start();
                recordLayout.setVisibility(View.VISIBLE);
                recordText.setText(getString(R.string.ks_text_play_voice));
                recordText.setBackgroundColor(Color.TRANSPARENT);
                startCountDown();
                Logs.debug("RecordIng 录音动画开始====>" + System.currentTimeMillis());
            }

            @SuppressLint("CheckResult")
            @Override
            public void onCameraClicked() {
                // Asks for the first storage permission and the camera; the picker opens for a
                // single photo only on a grant, and a denial does nothing. The picked path comes
                // back through onActivityResult.
                new PermissionRequester(activity)
                        .request(PermissionUtils.STORAGE_PERMISSIONS[0], Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PhotoPicker.create().
                                            setMaxCount(1).
                                            showCamera(true).setPreviewEnabled(true)
                                            .start(ChatActivity.this);
                                }

                            }
                        });

            }

            @Override
            public void onVoiceRecorded(String filePath, float seconds) {
                // Seconds are truncated, e.g. 4.8 s is sent as duration 4.
                sendMessage(103, filePath, (int) seconds);
            }

            @Override
            public void onSendClicked() {
                // Goes to the video-call request: if a rationale is needed the permissionLauncher
                // asks again and decides, a denial shows a toast, and full grant calls the
                // presenter directly.
                PermissionUtils.requestPermissionsWithCheck(context, PermissionUtils.CAMERA_AUDIO_PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onRationaleRequired(String... permissions) {
                                permissionLauncher.launch(PermissionUtils.CAMERA_AUDIO_PERMISSIONS);
                            }

                            @Override
                            public void onPermissionsDenied(String... permissions) {
                                ToastUtils.showToast(R.string.storage_error);

                            }

                            @Override
                            public void onAllGranted() {
                                presenter.requestVideoCall();
                            }


                        });


            }
        });
        chatBottomView.showVoiceButton();
    }

    /**
     * Launched through activityLauncher so that a RESULT_OK from the friend list clears the
     * messages shown here.
     */
    private void openFriendList(View v) {
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("session_info", sessionData);
        activityLauncher.launch(intent);
    }


    private void onBackClicked(View v) {
        ChatActivity.this.finish();
    }

    /**
     * 清空聊天记录
     */
    private void clearHistory() {
        // The progress bar stays until onActionResult arrives; event 7 with result 0 then empties
        // the list.
        showProgressBar(R.string.clear_ing);
        presenter.clearAllMessages(sessionData);
    }


    /**
     * Does nothing without a group ID in the user info. Offline it only shows a dialog. Online it
     * loads the first page with seq 0, while older pages use the first message's seq minus 1, and
     * marks the chat read.
     */
    private void loadMessages() {

        if (TextUtils.isEmpty(userManager.getUserInfo().getGroupid())) {
            return;
        }
        if (NetworkUtils.isConnected(this)) {
            presenter.loadMessageList(sessionData, 0);
            ChatReadHelper.markRead(this);
        } else {
            showNetworkError();
        }
    }

    private void initAdapter() {
        // The adapter gets the same messages and audioUrls objects, so any add, remove or clear
        // here must be followed by a notify call.
        adapter = new TinyChatAdapter(context, this, picasso, messages, audioUrls, userManager, database);
        adapter.setMediaListener(new OnMediaClickListener() {
            @Override
            public void onMediaClick(TinyChatMessage message) {
                // Resends a message with its stored timestamp. These content types are 1, 2 and 3,
                // not the 101–103 codes used by sendMessage; any other type is ignored.
                switch (message.getContentType()) {
                    case 1:
                        presenter.sendTextMessage(message.getContent(), message.getTimestamp(), sessionData);
                        break;
                    case 2:
                        presenter.sendImageMessage(message.getContent(), message.getTimestamp(), sessionData);
                        break;
                    case 3:
                        presenter.sendVoiceMessage(message.getContent(), message.getDuration(), message.getTimestamp(), sessionData);
                        break;
                    default:
                        break;
                }
            }
        });
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView recyclerView1, View view, int index) {
                // Asks for confirmation before reporting; the message is read at the long-pressed
                // index when the user confirms and is reported with the conversation id.
                DialogUtils.showInfoDialog(ChatActivity.this,
                        getString(R.string.report),
                        getString(R.string.report_msg),
                        () -> {
                            TinyChatMessage tinyChatMessage = messages.get(index);
                            presenter.reportMessage(tinyChatMessage,conversation.getId());
                        });
            }
        });
        recyclerView.setAdapter(adapter);

        // Sets the list to the height passed in and scrolls to the end, so the newest messages
        // stay in view while the keyboard opens or closes.
        KeyboardHeightHelper.register(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int height) {
                if (recyclerView != null) {
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.height = height;
                    recyclerView.setLayoutParams(params);
                    layoutManager.scrollToPosition(messages.size());
                    recyclerView.scrollToPosition(messages.size());
                }

            }

            @Override
            public void onKeyboardHidden(int height) {
                if (recyclerView != null) {
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.height = height;
                    recyclerView.setLayoutParams(params);
                }

                if (layoutManager != null && messages != null && !messages.isEmpty()) {
                    layoutManager.scrollToPositionWithOffset(layoutManager.findFirstVisibleItemPosition(), messages.size());
                    recyclerView.smoothScrollToPosition(messages.size());
                }
            }
        });

    }

    /**
     * Created at field initialisation, so it posts to the looper of the thread that constructs the
     * activity; onDestroy sets it to null.
     */
    Handler handler = new Handler();

    /**
     * Shows the message at once with send state 1, then hands it to the presenter by type.
     * sendTime is both send time and timestamp and is the key that replaceMessage and
     * markSendFailed match on.
     */
    private void sendMessage(int type, String content, Integer duration) {
        // A duration of 15 or more only posts a warning toast; the message is still built and
        // sent.
        if (duration >= 15) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(R.string.exceed_record_duration);
                }
            });

        }

        long sendTime = System.currentTimeMillis();
        Logs.debugWithTag("ChatActivity", "send:" + sendTime + "duration" + duration);

        TinyChatMessage message = new TinyChatMessage();
        message.setSendID(userManager.getAccountInfo().getOpenid());
        message.setContentType(type);
        message.setContent(content);
        // Only voice messages (103) carry a duration.
        if(type==103){
            message.setDuration(duration);
        }
        message.setSendTime(sendTime);
        message.setTimestamp(sendTime);
        message.setSendState(1);

        // Runs on the UI thread so the list change and adapter notify happen on the main thread
        // whatever thread calls sendMessage.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordLayout.setVisibility(View.GONE);
                // The new item takes index size-1 after the add, e.g. with 5 messages it goes in
                // at index 5 and the adapter is told of one insert there.
                messages.add(messages.size(), message);
                adapter.notifyItemRangeInserted(messages.size() - 1, 1);
                recyclerView.smoothScrollToPosition(messages.size());
            }
        });

        // Types other than 101, 102, 103 and 110 are still shown but are not passed to the
        // presenter.
        switch (type) {
            case 101:
                presenter.sendTextMessage(content, sendTime, sessionData);
                break;
            case 102:
                presenter.sendImageMessage(content, sendTime, sessionData);
                break;
            case 103:
                presenter.sendVoiceMessage(content, duration, sendTime, sessionData);
                break;
            case 110:
                presenter.sendSpecialMessage(content, sendTime, sessionData);
                break;
            default:
                break;
        }
    }

    private void initRefresh() {
        // Pull-to-refresh asks for the page before the oldest message shown, e.g. a first seq of
        // 40 asks from 39. With nothing more to load, or an empty list, it only stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (noMoreData) {
                    ToastUtils.showWarning(R.string.no_message_more);
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }

                if (messages.size() > 0) {
                    presenter.loadMessageList(sessionData, messages.get(0).getSeq() - 1);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Starts an outgoing call with type-1 data; the token goes in the "video_id" extra next to the
     * channel id and the display size.
     */
    private void startVideoCall(String channelId, String token, int width, int height) {
        Intent intent = new Intent(this, VideoChatViewActivity.class);
        intent.putExtra("direction", VideoConstants.DIRECTION_OUTGOING);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("video_id", token);
        intent.putExtra("dis_width", width);
        intent.putExtra("dis_height", height);
        startActivity(intent);
        Logs.debugWithTag("TAG", "===================");
    }

    @Override
    public void initData2() {

    }

    @Override
    public void initView() {
        // Builds the chat component and injects userManager, database, picasso and presenter; the
        // activity is both the view and the lifecycle source for the module.
        ChatComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .module(new ChatActivityLifecycleProvider(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void prependMessages(List<TinyChatMessage> items, boolean noMoreData) {
        this.noMoreData = noMoreData;

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (items.size() == 0) {
            ToastUtils.showToast(R.string.no_message_more);
        } else {
            messages.addAll(0, items);
            adapter.notifyItemRangeInserted(0, items.size());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void markSendFailed(long sendTime) {
        for (int i = 0; i < messages.size(); i++) {
            TinyChatMessage message = messages.get(i);
            if (message.getSendTime() == sendTime) {
                message.setSendState(2);
                messages.set(i, message);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void appendMessages(List<TinyChatMessage> messages, boolean noMoreData) {
        this.noMoreData = noMoreData;

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // 避免将重复消息添加到消息列表中
        List<TinyChatMessage> filteredMessages = new ArrayList<>();
        for (TinyChatMessage msg : messages) {
            boolean exists = false;
            for (TinyChatMessage existingMsg : this.messages) {
                // Matching uses the shown message's id with equals, so shown messages are expected
                // to carry an id.
                if (existingMsg.getId().equals(msg.getId())) {
                    exists = true;
                }
            }

            if (!exists) {
                filteredMessages.add(msg);
            }
        }


        if (filteredMessages.size() > 0) {
            this.messages.addAll(this.messages.size(), filteredMessages);
            adapter.notifyItemRangeInserted(this.messages.size(), filteredMessages.size());
            adapter.notifyDataSetChanged();

            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(this.messages.size());
            }
            if (layoutManager != null) {
                layoutManager.scrollToPosition(this.messages.size());
            }
        } else {
            Logs.infoWithTag("ChatActivity", "no new tiny chat message");
        }
    }

    /**
     * An empty list skips the notify.
     */
    public void clearMessages() {
        if (messages.size() != 0) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Removes only the first message with this id; the break right after the remove keeps the
     * for-each from going on over the changed list.
     */
    public void removeMessageById(String id) {
        for (TinyChatMessage message : messages) {
            if (message.getId().equals(id)) {
                messages.remove(message);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 233 || requestCode == 666) {
            final List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                for (int i = 0; i < photos.size(); i++) {
                    sendMessage(102, photos.get(i), 0);
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 从 Intent 中获取会话数据并设置本地变量
        sessionData = getIntent().getParcelableExtra("session_info");
        // One-to-one sessions may have no group ID, and then the receiver ID is used; e.g. empty
        // group ID with receiver "u1" gives groupId "u1".
        groupId = TextUtils.isEmpty(sessionData.getGroupID()) ? sessionData.getRecvID() : sessionData.getGroupID();
        // The session's chat is the conversation whose id goes with a report.
        conversation = new ConversationBean();
        conversation.setId(sessionData.getChatID());
        lastMessage = getIntent().getParcelableExtra("last_message");

        if (lastMessage != null) {
            long lastReadMessageSeq = lastMessage.getSeq();
        }

        // 获取设备 ID 并设置到用户管理器中
        String deviceId = sessionData.getDeviceID();
        // The session's device ID goes into the shared user manager, so this needs userManager
        // injected beforehand.
        userManager.setDeviceId(deviceId);

        Logs.debugWithTag("ChatActivity", "groupID=" + groupId);

        // 初始化 UI 组件
        chatBottomView = binding.chatBottomView;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recordLayout = binding.recordLayout;
        recordImage = binding.recordImage;
        recordText = binding.recordText;
        recyclerView = binding.recyclerView;

        // 获取未读语音记录并将其音频 URL 添加到集合中
        unplayRecords = database.getChatUnplayDao().getByGroupId(groupId);
        for (ChatUnplay u : unplayRecords) {
            audioUrls.add(u.getAudio_url());
        }

        // 初始化适配器、动画资源和聊天底部视图
        initAdapter();
        // The cast needs recordImage's background to be an AnimationDrawable, and
        // setOneShot(false) makes it loop until onRecordEnd stops it.
        recordAnimation = (AnimationDrawable) recordImage.getBackground();
        recordAnimation.setOneShot(false);
        initChatBottomView();

        // 初始化刷新和消息加载
        initRefresh();
        loadMessages();

        // 根据聊天类型设置标题栏
        if (sessionData.getChatType() == 1) {
            titlebar.setTitle(userManager.getUserInfo().getName(), getColor(R.color.c_585C6B));
        } else {
            titlebar.setTitle(context.getString(R.string.title_group_chat, userManager.getUserInfo().getName()), getColor(R.color.c_585C6B));
            titlebar.setRightBtnImage(R.drawable.ic_group);
            titlebar.setBtnRightClickListener(v -> openFriendList(v));
        }
        titlebar.setBtnLeftClickListener(v -> onBackClicked(v));

        // 注册 EventBus 事件总线
        EventBus.getDefault().register(this);


    }

    @Override
    protected void onDestroy() {
        handler = null;
        super.onDestroy();
        chatBottomView.stopRecording();
        messages.clear();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(TinyChatMessage message) {
        messages.add(messages.size(), message);
        adapter.notifyItemRangeInserted(messages.size() - 1, 1);
        layoutManager.scrollToPosition(messages.size());
        recyclerView.smoothScrollToPosition(messages.size());
        Logs.debugWithTag("ChatActivity", "receive message:" + message);

    }


    @Override
    protected void onPause() {
        super.onPause();
        ActivityStack.remove(this);
        AudioPlayer.getInstance().stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProcessEvent(MessageProcessEvent event) {
        Logs.debugWithTag("ChatActivity", "getProcessEvent," + "event=" + event.getProcessType() + ",msgId=" + event.getMsgId());
        // 找出要处理的 TinyChatMessage 对象
        TinyChatMessage tinyChatMessage = null;
        for (TinyChatMessage message : messages) {
            if (message.getId().equals(event.getMsgId())) {
                tinyChatMessage = message;
                break;
            }
        }
        if(tinyChatMessage == null){
            Logs.infoWithTag("ChatActivity", "msgId(" + event.getMsgId() +") not found");
            return;
        }
        if (event.getProcessType() == 1) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("care", tinyChatMessage.getContent());
            cmb.setPrimaryClip(clip);
        } else if (event.getProcessType() == 2) {
            showProgressBar(R.string.clear_ing);
            presenter.clearMessage(sessionData, event.getMsgId());
        } else if (event.getProcessType() == 3) {
            DialogUtils.showTwoButtonDialog(
                    context,
                    getString(R.string.clear_history),
                    getString(R.string.clear_history_content),
                    () -> clearHistory());
        } else {
            Logs.infoWithTag("ChatActivity", "unknown process event");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemPushEvent(SystemPushChatEvent event) {
        String targetGroupId = event.getGroupid();
        String currentGroupId = userManager.getUserInfo().getGroupid();

        if (!currentGroupId.equals(targetGroupId)) {
            return;
        }

        messages.add(messages.size(), new TinyChatMessage());
        adapter.notifyItemRangeInserted(messages.size() - 1, 1);
        layoutManager.scrollToPosition(messages.size());
        recyclerView.smoothScrollToPosition(messages.size());

        Logs.infoWithTag("ChatActivity", "CHAT ===========收到聊天消息===============");
    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;

    }

    public void showNetworkError() {
        DialogUtils.showMessageDialog(this, getString(R.string.network_error));
    }

    @Override
    public void stopRefreshing() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActionResult(int event, int resultCode, String message) {
        hideProgressBar();
        if (resultCode != 0) {
            ToastUtils.showToastMessage(message);
        } else {
            if (event == 7) {
                ToastUtils.showToast(R.string.success);
                clearMessages();
            } else if (event == 8) {
                ToastUtils.showToast(R.string.success);
                removeMessageById(message);
            }
        }
    }

    @Override
    public void replaceMessage(TinyChatMessage tinyChatMessage, long sendTime) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getSendTime() == sendTime) {
                messages.set(i, tinyChatMessage);
                adapter.notifyItemChanged(i);
                break;
            }
        }

    }

    @Override
    public void onVideoCallResponse(VideoCallResponse responese) {
        Logs.infoWithTag("ChatActivity", "==============" + responese);
        if (responese.getVideo_type() == 1) {
            startVideoCall(responese.getChannelID(), responese.getVideo_id(),
                    responese.getDistinguishability_width(), responese.getDistinguishability_heiger());
        } else if (responese.getVideo_type() == 10) {
            startBaiduVideoCall(responese.getAppid(), responese.getToken(), responese.getVideo_id(),
                    responese.getRoomid(), responese.getUserid(), responese.getUsername(),
                    responese.getDistinguishability_width(), responese.getDistinguishability_heiger());
        } else {
            Logs.warnWithTag("ChatActivity", "unknown video type:" + responese.getVideo_type());
        }


    }

    /**
     * 启动百度视频通话
     */
    public void startBaiduVideoCall(String appId, String token, String videoId, String roomName, long userId,
                                    String userName, int vidth, int height) {
        Intent intent = new Intent(context, VideoChatViewActivity.class);
        // Same display-size and direction extras as startVideoCall, plus the app, token, room and
        // user extras.
        intent.putExtra("direction", VideoConstants.DIRECTION_OUTGOING);
        intent.putExtra("baidu_app_id", appId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("baidu_app_token", token);
        intent.putExtra("baidu_room_name", roomName);
        intent.putExtra("baidu_user_id", userId);
        intent.putExtra("baidu_user_name", userName);
        intent.putExtra("dis_width", vidth);
        intent.putExtra("dis_height", height);

        activity.startActivity(intent);
    }

    /**
     * Counts down 15 s in 1 s ticks and shows the whole seconds left, e.g. 9 800 ms left shows 9;
     * the field always points at the newest timer, which is the one onRecordEnd cancels.
     */
    public void startCountDown() {
        Logs.debugWithTag("ChatActivity", " setDownTimer ");
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                binding.countdownText.setText(String.format(getResources().getString(R.string.countdown_time), (int) totalSeconds));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }
}
