/*
 * Runs a one-to-one chat screen for a single device: it sends text, image, voice and preset
 * messages through the injected presenter, and the presenter reports back through the
 * SingleChatView callbacks. One list, messages, holds the chat oldest first and is the same list
 * the adapter was built with, so every change to it is followed by an adapter notify call.
 * Outgoing messages are appended at once with send state 1 and a millisecond timestamp, and later
 * callbacks find them again by that timestamp. onCreate binds the views, builds the list, reads
 * chatInfo from the intent, loads messages and registers for EventBus events, which onDestroy
 * unregisters. Swipe-to-refresh adds older history at the top, while pushed events either append
 * at the bottom or act on a message found by its id.
 */
package cn.dradaria.care.chat.single_chat;

import androidx.activity.result.contract.ActivityResultContracts;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import cn.dradaria.care.adapters.SingleChatAdapter;
import cn.dradaria.care.bean.VideoCallResponse;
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
import unnamed.AudioPlayListener;
import unnamed.AudioPlayer;
import unnamed.ChatReadHelper;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.DialogUtils;
import unnamed.KeyboardHeightHelper;
import unnamed.NetworkUtils;
import unnamed.OnItemLongClickListener;
import unnamed.PermissionRequester;
import unnamed.PhotoPicker;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.SingleChatView;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.VideoConstants;

public class SingleChatActivity extends RxBaseActivity implements SingleChatView {

	public RecyclerView recyclerView;

	LinearLayout recordingLayout;
	ImageView recordAnimView;
	TextView recordTipText;
	ChatBottomView chatBottomView;
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Filled by the Dagger component in initView and replaceable through setPresenter; every send,
	 * load and status call goes through it.
	 */
	@Inject
	SingleChatPresenter presenter;

	@Inject
	Picasso picasso;
	@Inject
	UserManager userManager;
	@Inject
	MyDataBase database;
	/**
	 * Created in initMessageList and handed to the adapter, so it must be mutated only alongside a
	 * matching notify call; index 0 is the oldest loaded message and the last index is the newest.
	 */
	private List<ChatMessage> messages;
	private List<ChatUnplay> unplayedList;
	/**
	 * Filled in onCreate from the unplayed-audio table before the adapter is built, because the
	 * adapter receives this list in its constructor.
	 */
	private List<String> audioUrls = new ArrayList<>();

	private SingleChatAdapter adapter;
	private ChatMessageDao chatMessageDao;

	private AnimationDrawable recordAnimation;

	private AllChatInfoResponse.SingleChatInfo chatInfo;
	private ActivityChatBinding binding;
	//录音时间显示。
	private CountDownTimer countDownTimer;
	/**
	 * Wires the bottom input bar to this activity: its callbacks drive sending, the recording
	 * overlay and the record countdown.
	 */
	private void initChatBottomView() {
		chatBottomView.setActivity(this);
		chatBottomView.setCallBack(new ChatBottomView.ChatBottomViewCallback() {
			@SuppressLint("CheckResult")
			@Override
			public void onCameraClicked() {
				// Asks for storage and camera together; only a grant opens the single-photo
				// picker, whose result returns through onActivityResult.
				PermissionRequester requester = new PermissionRequester(activity);
				requester.request(PermissionUtils.STORAGE_PERMISSIONS[0], Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) throws Exception {
						if(granted) {
							PhotoPicker.builder().setMaxCount(1).setCameraEnabled(true).setPreviewEnabled(true).start(SingleChatActivity.this);
						}
					}
				});
			}

			// Starts an outgoing video call rather than a message: once camera, audio and phone
			// permissions are granted, presenter.requestVideoCall answers through
			// onVideoCallReady.
			@Override
			public void onSendClicked() {
				// 执行权限申请
				PermissionUtils.requestPermissionsWithCheck(context, PermissionUtils.CAMERA_AUDIO_PHONE_PERMISSIONS, new PermissionUtils.PermissionCallback() {
					@Override
					public void onAllGranted() {
						// 所有权限已获取，执行相关操作
						presenter.requestVideoCall();
					}

					@Override
					public void onRationaleRequired(String... permissions) {
						// 权限申请被拒绝，但可以重新申请，重新申请权限
						permissionLauncher.deliver(PermissionUtils.CAMERA_AUDIO_PHONE_PERMISSIONS);
					}

					@Override
					public void onPermissionsDenied(String... permissions) {
						// 权限申请被拒绝，且不再询问，提示用户
						ToastUtils.show(2131821651);
					}
				});
			}

			@Override
			public void onTextSent(String text) {
				sendMessage(1, text, 0);
			}

			@Override
			public void onVoiceRecorded(String path, float duration) {
				sendMessage(3, path, duration);

			}

			@Override
			public void onGridItemSelected(int index) {
				//拿到下标 自定义文字信息
				sendMessage(4, index + "", 0);
			}

			@Override
			public void onRecordStart() {
				// Playback is stopped only when the player reports getCompleted as true, before
				// the new recording begins.
				if (AudioPlayer.getInstance().getCompleted()) {
					AudioPlayer.getInstance().stop();
				}
			}

			@Override
			public void onRecordReady() {
				//开启录音动画
				recordAnimation.start();
				recordingLayout.setVisibility(View.VISIBLE);
				recordTipText.setText(getString(2131821568));
				// Colour 0 is fully transparent ARGB, which clears any background the cancel state
				// may have left on the tip.
				recordTipText.setBackgroundColor(0);
				//开启录音倒计时
				startRecordCountdown();
				Logs.debugWithTag("SingleChatActivity", "RecordIng 录音动画开始====>" + System.currentTimeMillis());
			}

			@Override
			public void onRecordResume() {
				Logs.debugWithTag("SingleChatActivity", "RecordIng 录音动画已显示" + System.currentTimeMillis());
				recordTipText.setText(getString(2131821568));
				recordTipText.setBackgroundColor(0);
				recordingLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onRecordWantCancel() {
				// Swaps the tip text to the cancel prompt while keeping the overlay visible, so
				// the user can still slide back, which triggers onRecordResume.
				recordTipText.setText(getString(2131821856));
				recordingLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onRecordEnd() {
				// The isRunning guard skips stopping an animation that never started, for example
				// when the recording ended before onRecordReady.
				if (recordAnimation.isRunning()) {
					recordAnimation.stop();
				}
				recordingLayout.setVisibility(View.GONE);
				//取消计时。
				if(countDownTimer!=null){
					countDownTimer.cancel();
				}
			}
		});

		chatBottomView.showVoiceButton();
	}

	private int pageSize = 12;

	/**
	 * Precondition: messages must not be empty, because the newest message's id is sent with
	 * status type 1 and onDeleteResult later clears the whole list.
	 */
	private void clearAllMessages() {
		showLoading(2131821653);
		presenter.updateStatus(chatInfo, 1, messages.get(messages.size() - 1).getMessage_id());
	}

	/**
	 * Fetches messages newer than the last one held (mode 0), or the first page when there is no
	 * usable anchor, and marks the chat read; when offline it shows a dialog instead.
	 */
	private void loadMessages() {
		if(chatInfo == null){
			return;
		}
		if (NetworkUtils.isAvailable(this)) {
			// The id check looks at the oldest message, but the anchor passed is the newest one.
			if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
				presenter.loadMessages(chatInfo, messages.get(messages.size() - 1), 0);
			} else {
				presenter.loadMessages(chatInfo, null, 0);

			}

			ChatReadHelper.markRead(this);
		} else {
			showNetworkError();
		}


	}
	private WrapContentLinearLayoutManager layoutManager = null;
	/**
	 * Must run before anything reads messages or adapter, since both are created here.
	 */
	private void initMessageList() {
		messages = new ArrayList<>();
		messages.clear();
		adapter = new SingleChatAdapter(context, this, messages, audioUrls, userManager, database);
		adapter.setPlayListener(new AudioPlayListener() {
			@Override
			public void onResend(ChatMessage message) {
				// Resending reuses the message's original timestamp_d, so onMessageUpdated and
				// onSendFailed find this same list entry rather than a new one.
				switch (message.getType()) {
					case 1:
						presenter.sendText(chatInfo, message.getContent(), message.getTimestamp_d());
						break;
					case 2:
						presenter.sendImage(chatInfo, message.getContent(), message.getTimestamp_d());
						break;
					case 3:
						presenter.sendVoice(chatInfo, message.getContent(), message.getDuration(), message.getTimestamp_d());
						break;
					case 4:
						presenter.sendCustomText(chatInfo, message.getContent(), message.getTimestamp_d());
						break;
					default:
						break;
				}
			}
		});
		layoutManager = new WrapContentLinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public void onItemLongClick(RecyclerView parent, View view, int position) {
				// A long press asks for confirmation, and only the confirm action reports the
				// message at that adapter position.
				DialogUtils.showInfoDialog(SingleChatActivity.this, getString(2131821865), getString(2131821866), () -> report(position));
			}

			private void report(int position) {
				presenter.reportMessage(messages.get(position), "");
			}
		});
		recyclerView.setAdapter(adapter);

		// Resizes the list to the height passed by the keyboard helper so the newest messages stay
		// above the keyboard or bar.
		KeyboardHeightHelper.observe(this, new KeyboardHeightHelper.KeyboardHeightListener() {
			@Override
			public void onKeyboardHidden(int barHeight) {
				if (recyclerView != null) {
					ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
					layoutParams.height = barHeight;
					recyclerView.setLayoutParams(layoutParams);
					layoutManager.scrollToPosition(messages.size());
					recyclerView.scrollToPosition(messages.size());
				}

			}

			@Override
			public void onKeyboardShown(int keyboardHeight) {
				if (recyclerView != null) {
					ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
					layoutParams.height = keyboardHeight;
					recyclerView.setLayoutParams(layoutParams);
				}
				if (layoutManager != null && messages != null && !messages.isEmpty()) {
					layoutManager.scrollToPositionWithOffset(layoutManager.findFirstVisibleItemPosition(), messages.size());
					recyclerView.smoothScrollToPosition(messages.size());
				}
			}
		});
	}

	/**
	 * Builds the local copy of an outgoing message, shows it at once, then sends it by type: 1
	 * text, 2 image path, 3 voice file path with duration, 4 preset index.
	 */
	private void sendMessage(int type, String content, float duration) {

		// 15 matches the 15-second record countdown; the toast is posted through handler, and the
		// message is still sent.
		if (duration >= 15) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ToastUtils.show(2131822090);
				}
			});
		}

		// This double is both the message's identity key and its time; a reading of 1234567 ms
		// gives timestamp_d 1234567.0 and timestamp 1234.567 seconds.
		final double timestamp = System.currentTimeMillis();
		Logs.infoWithTag(getClass().getSimpleName(), "send:" + timestamp + "duration" + duration);
		final ChatMessage message = new ChatMessage();
		message.setSenderID(userManager.getCurrentUser().getOpenid());
		message.setType(type);
		message.setContent(content);
		message.setDuration(duration);
		message.setTimestamp(timestamp / 1000);
		message.setTimestamp_d(timestamp);
		// State 1 marks a pending send; onSendFailed changes it to 2, and onMessageUpdated
		// replaces the entry with the server's copy.
		message.setSendState(1);
		SingleChatActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//隐藏录音提示。
				recordingLayout.setVisibility(View.GONE);

				messages.add(messages.size(), message);
				// After the add, size minus one is the new row, so with 5 earlier messages the
				// insert is announced at index 5.
				adapter.notifyItemRangeInserted(messages.size() - 1, 1);
				recyclerView.smoothScrollToPosition(messages.size());
			}
		});

		// The same timestamp goes to the presenter so its success or failure callback can find the
		// row added above.
		switch (type) {
			case 1:
				presenter.sendText(chatInfo, content, timestamp);
				break;
			case 2:
				presenter.sendImage(chatInfo, content, timestamp);
				break;
			case 3:
				presenter.sendVoice(chatInfo, content, duration, timestamp);
				break;
			case 4:
				presenter.sendCustomText(chatInfo, content, timestamp);
				break;
			default:
				break;
		}
	}

	@Override
	public void initData2() {
		titlebar.setBtnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initView() {
		// Fills the @Inject fields (presenter, picasso, userManager, database); onCreate reads
		// database and userManager, so this must have run before it.
		DaggerSingleChatComponent
				.builder().appComponent(MyApplication.getAppComponent())
				.singleChatModule(new SingleChatModule(this, this))
				.build().inject(this);
	}

	@Override
	public void onMessageUpdated(ChatMessage message, double timestamp) {
		for (int i = 0; i < messages.size(); i++) {
			if (messages.get(i).getTimestamp_d() == timestamp) {
				message.setRelationship(chatInfo.getRelationship());
				message.setRelationshipIndex(chatInfo.getRelationshipIndex());
				messages.set(i, message);
				adapter.notifyItemChanged(i);
				return;
			}
		}
	}

	@Override
	public void onNewMessages(List<ChatMessage> newMessages) {
		int index = messages.size();
		messages.addAll(index, newMessages);
		adapter.notifyItemRangeInserted(messages.size(), newMessages.size());
		adapter.notifyDataSetChanged();

		if (recyclerView != null) {
			recyclerView.smoothScrollToPosition(messages.size());
		}

		if (layoutManager != null) {
			layoutManager.scrollToPosition(messages.size());
		}

	}

	@Override
	public void onDeleteResult(int type, String messageId) {

		dismissLoading();
		ToastUtils.show(2131821034);
		if (messages.size() == 0) {
			return;
		}
		if (type == 2) {

			ChatMessage messageToDel = null;
			for (ChatMessage message : messages) {
				if (message.getMessage_id() != null && message.getMessage_id().equals(messageId)) {
					messageToDel = message;
					break;
				}
			}
			if (messageToDel != null) {
				messages.remove(messageToDel);
			}

		} else {
			messages.clear();
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefreshFinished() {
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onHistoryLoaded(List<ChatMessage> messages) {
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
		// An empty page shows a toast and leaves the list unchanged, with the refresh indicator
		// already turned off above.
		if (messages.size() == 0) {
			ToastUtils.show(2131821680);
			return;
		}

		this.messages.addAll(0, messages);
		adapter.notifyItemRangeInserted(0, messages.size());
		adapter.notifyDataSetChanged();
		if (recyclerView != null) {
			recyclerView.smoothScrollToPosition(messages.size());
		}
		if (layoutManager != null) {
			layoutManager.scrollToPosition(messages.size());
		}
	}

	@Override
	public void onVideoCallReady(VideoCallResponse response) {
		Logs.infoWithTag("SingleChatActivity", "==============" + response);
		if (response.getVideo_type() == 1) {
			startVideoChat(response.getChannelID(), response.getVideo_id(), response.getDistinguishability_width(), response.getDistinguishability_heiger());
		} else if (response.getVideo_type() == 10) {
			startBaiduVideoChat(response.getAppid(), response.getToken(), response.getVideo_id(), response.getRoomid(), response.getUserid(), response.getUsername(), response.getDistinguishability_width(), response.getDistinguishability_heiger());
		} else {
			Logs.warnWithTag("SingleChatActivity", "unknown video type:" + response.getVideo_type());
		}
	}
	/**
	 * Handles the permission re-prompt started in onSendClicked; it requests the video call only
	 * if none of the camera, audio and phone permissions came back false.
	 */
	private final ResultHandler<String[]> permissionLauncher = registerForResult(new ActivityResultContracts.RequestMultiplePermissions(),
			new ResultCallback<Map<String, Boolean>>() {
				@Override
				public void onResult(Map<String, Boolean> result) {
					// 检查所有权限是否都已授予
					boolean allGranted = true;
					for (String permission : PermissionUtils.CAMERA_AUDIO_PHONE_PERMISSIONS) {
						// Boolean.FALSE.equals(null) is false, so a permission missing from the
						// result map counts as granted.
						if (Boolean.FALSE.equals(result.get(permission))) {
							allGranted = false;
							break;
						}
					}
					if (allGranted) {
						// 所有权限已获取，执行相关操作
						presenter.requestVideoCall();
					} else {
						// 部分权限被拒绝，处理拒绝情况
						ToastUtils.show(2131821651);
					}
				}
			});
	/**
	 * Built during construction on the main thread, so posted toasts run there; onDestroy sets it
	 * to null.
	 */
	private Handler handler = new Handler();

	@Override
	public void setPresenter(SingleChatPresenter presenter) {
		this.presenter = presenter;
	}

	public void showNetworkError() {
		DialogUtils.showMessageDialog(this, getString(2131821682));
	}

	@Override
	public void onSendFailed(double messageTimestamp) {
		for (int i = 0; i < messages.size(); i++) {
			ChatMessage message = messages.get(i);
			if (message.getTimestamp_d() == messageTimestamp) {
				message.setSendState(2);
				message.setRelationship(chatInfo.getRelationship());
				message.setRelationshipIndex(chatInfo.getRelationshipIndex());
				messages.set(i, message);
				adapter.notifyItemChanged(i);
				return;
			}
		}
	}

	/**
	 * Starts the call screen as the caller for video type 10; the extra keys must match what
	 * VideoChatViewActivity reads.
	 */
	public void startBaiduVideoChat(String appId, String token, String accessId, String roomName, long userId, String userName, int disWidth,int disHeight) {
		Intent intent = new Intent(context, VideoChatViewActivity.class);
		intent.putExtra("direction", VideoConstants.DIRECTION_OUTGOING);
		intent.putExtra("baidu_app_id", appId);
		intent.putExtra("video_id", accessId);
		intent.putExtra("baidu_app_token", token);
		intent.putExtra("baidu_room_name", roomName);
		intent.putExtra("baidu_user_id", userId);
		intent.putExtra("baidu_user_name", userName);
		intent.putExtra("dis_width", disWidth);
		intent.putExtra("dis_height", disHeight);

		activity.startActivity(intent);
	}


	/**
	 * Starts the call screen as the caller for video type 1, passing the channel, call id and the
	 * resolution from the server.
	 */
	private void startVideoChat(String channelId, String videoId, int disWidth, int disHeight) {
		Intent intent = new Intent(this, VideoChatViewActivity.class);
		//发起方标记
		intent.putExtra("direction", VideoConstants.DIRECTION_OUTGOING);
		intent.putExtra("channel_id", channelId);
		intent.putExtra("video_id", videoId);
		intent.putExtra("dis_width", disWidth);
		intent.putExtra("dis_height", disHeight);
		startActivity(intent);
		Logs.debugWithTag("SingleChatActivity", "================channelId=" + channelId + ",videoId=" + videoId + ",width=" + disWidth + ",height=" + disHeight);
	}

	//录音事件 倒数显示
	public void startRecordCountdown() {
		// Counts down 15 seconds in 1-second ticks and shows whole seconds left, so 9400 ms
		// remaining shows 9; onRecordEnd cancels it, and onFinish does nothing.
		Logs.debugWithTag(getClass().getSimpleName()," setDownTimer ");
		countDownTimer = new CountDownTimer(15 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				binding.recordCountdownText.setText(String.format(getResources()
						.getString(2131820989), (int) (millisUntilFinished / 1000)));

			}
			@Override
			public void onFinish() {
			}
		}.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 233:
				case 666:
					ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
					if (selectedPhotos != null) {
						for (int i = 0; i < selectedPhotos.size(); i++) {
							String imagePath = selectedPhotos.get(i);
							sendMessage(2, imagePath, 0);
						}
					}
					break;
				default:
					break;
			}

		}
	}

	/////////////////////////////////////////////////////////////////////////////////////
	//
	//
	//   生命周期
	//
	//
	/////////////////////////////////////////////////////////////////////////////////////

	@SuppressLint("CheckResult")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views come from the binding before initMessageList uses recyclerView,
		// audioUrls is filled before the adapter is built, and chatInfo is read before
		// loadMessages.
		super.onCreate(savedInstanceState);
		binding = ActivityChatBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		chatBottomView = binding.chatBottomView;
		swipeRefreshLayout = binding.swipeRefreshLayout;
		recordingLayout = binding.recordingLayout;
		recordAnimView = binding.recordAnimView;
		recordTipText = binding.recordTipText;
		recyclerView = binding.recyclerView;

		unplayedList = database.getChatUnplayDao().getAll();
		for (ChatUnplay unplay : unplayedList) {
			audioUrls.add(unplay.getAudio_url());
		}

		initMessageList();

		// The record view's background must be an AnimationDrawable; setOneShot(false) makes it
		// loop until onRecordEnd stops it.
		recordAnimation = (AnimationDrawable) recordAnimView.getBackground();
		recordAnimation.setOneShot(false);
		chatMessageDao = database.getChatMessageDao();
		chatInfo = getIntent().getParcelableExtra("single_chat_info");
		// Selects the chat's device by IMEI so getCurrentDevice below returns the device whose
		// name becomes the title.
		userManager.selectDevice(chatInfo.getImei());

		//设置标题
		titlebar.setTitle(userManager.getCurrentDevice().getName(), getColor(2131099826));

		initChatBottomView();
		initRefreshListener();

		loadMessages();

		// Registered last, because the event handlers use messages, adapter and layoutManager,
		// which only exist after the steps above.
		EventBus.getDefault().register(this);
	}

	private void initRefreshListener() {
		// A pull-down asks for older history (mode 1) anchored on the oldest message;
		// onHistoryLoaded or onRefreshFinished then turns the indicator off.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (messages.size() > 0) {
					// This loop only checks that at least one message has a server id; the anchor
					// is always the oldest message. If none has an id, no request is made and the
					// refresh indicator is turned off.
					for (int i = messages.size() - 1; i >= 0; i--) {
						if (!TextUtils.isEmpty(messages.get(i).getMessage_id())) {
							presenter.loadMessages(chatInfo, messages.get(0), 1);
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
	protected void onDestroy() {
		// After this, handler is null, so any later sendMessage with a duration of 15 or more
		// would fail.
		handler = null;
		super.onDestroy();
		//关闭录音
		chatBottomView.stopRecording();
		//清楚消息
		messages.clear();
		// Pairs with the register call in onCreate; without it the bus would keep delivering
		// events to a destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStack.remove(this);
		for (ChatMessage msg : messages) {
			Logs.debugWithTag(getClass().getSimpleName(), "ChatActivityNEW onPause:" + msg.getContent());
		}

		if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
			presenter.loadMessages(chatInfo, messages.get(messages.size() - 1), 0);
		}
		AudioPlayer.getInstance().stop();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMainEventBus(ChatMessage message) {
		messages.add(messages.size(), message);
		adapter.notifyItemRangeInserted(messages.size() - 1, 1);
		layoutManager.scrollToPosition(messages.size());
		recyclerView.smoothScrollToPosition(messages.size());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSystemPushEvent(SystemPushChatEvent event) {
		event.getGroupid();
		String imei = event.getImei();
		// Pushes for other devices are ignored; chatInfo.getImei() must be non-null for this
		// comparison.
		if (!chatInfo.getImei().equals(imei)) {
			return;
		}
		int index = messages.size();
		messages.add(index, event.getMessage());
		adapter.notifyItemRangeInserted(index, 1);
		layoutManager.scrollToPosition(messages.size());
		recyclerView.smoothScrollToPosition(messages.size());
		Logs.infoWithTag(getClass().getSimpleName(), "CHAT===========收到聊天消息===============" + event.getMessage());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onProcessEvent(MessageProcessEvent event) {
		Logs.debugWithTag(getClass().getSimpleName(), "getProcessEvent,event=" + event.getProcessType() + ",msgId=" + event.getMsgId());
		ChatMessage message = null;
		for (ChatMessage chatMessage : messages) {
			if (chatMessage.getMessage_id() != null && chatMessage.getMessage_id().equals(event.getMsgId())) {
				message = chatMessage;
				break;
			}
		}
		if (message == null) {
			Logs.infoWithTag(getClass().getSimpleName(), "msgId(" + event.getMsgId() + ") not found");
			return;
		}
		if (event.getProcessType() == 1) {
			ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("care", message.getContent());
			manager.setPrimaryClip(clipData);
		} else if (event.getProcessType() == 2) {
			showLoading(2131821653);
			presenter.updateStatus(chatInfo, 2, message.getMessage_id());
		} else if (event.getProcessType() == 3) {
			// The message was found in the list above, so the list is non-empty here, which
			// clearAllMessages needs for its newest-message id.
			DialogUtils.showTwoButtonDialog(context, getString(2131820948), getString(2131820949), () -> clearAllMessages());
		} else {
			Logs.infoWithTag(getClass().getSimpleName(), "unknown process event");
		}
	}
}
