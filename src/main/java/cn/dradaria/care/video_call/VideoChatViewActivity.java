/*
 * Runs one side of a one-to-one video call on the Baidu RTC SDK, for both outgoing calls and
 * ringing incoming ones. onCreate starts the elapsed-time handler, reads the call parameters from
 * the intent and sets up the views. Once microphone and camera are both granted, it creates the
 * RTC room and the local preview. An outgoing call joins at once with a 40-second timeout, while
 * an incoming one joins only when accept is pressed. SDK room events drive the rest: an arriving
 * peer gets a remote view and switches the screen to in-call controls, and disconnection, kick-off
 * or disband events end the activity. Hanging up leaves the room and has the presenter reject the
 * call on the server, and finish destroys the room if one exists.
 */
package cn.dradaria.care.video_call;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.service.VideoChattingService;
import cn.dradaria.common.utils.Logs;

import com.baidu.rtc.BaiduRtcRoom;
import com.baidu.rtc.IRtcEventHandler;
import com.baidu.rtc.RTCVideoView;
import com.baidu.rtc.RtcParameterSettings;
import com.baidu.rtc.model.Constants;
import com.bumptech.glide.Glide;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.mqtt.event.RejectEvent;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PreferenceStore;
import unnamed.RtcStates;
import unnamed.ToastUtils;
import unnamed.VideoConstants;

public class VideoChatViewActivity extends BasePresenterActivity<VideoChatPresenter> implements VideoChatView {
  /**
   * Both entries are requested together whenever either one is missing. onRequestPermissionsResult
   * expects results for these two, in this order.
   */
  private static final String[] REQUIRED_PERMISSIONS = {
      "android.permission.RECORD_AUDIO",
      "android.permission.CAMERA"
  };
  //是否已挂断
  private boolean callPaused;
  //是否静音
  private boolean micMuted;
  //视频容器
  private FrameLayout videoContainer;
  //本地视频容器
  private RelativeLayout overlayContainer;
  //拒绝接听
  private ImageView callToggleButton;
  //静音按钮
  private  ImageView muteButton;
  //切换摄像头
  private  ImageView switchCameraButton;
  //计时器文本框
  private TextView timerText;
  //呼出按钮界面
  private View outgoingPanel;
  //呼入按钮界面
  private View incomingPanel;
  //呼出或者呼入
  private int callDirection;

  /**
   * Created by startElapsedTimer before any other use. Besides timer ticks, it carries the join
   * timeout and the remote-view and leave tasks posted from SDK callbacks, and onDestroy clears
   * all of them.
   */
  private Handler uiHandler;
  /**
   * Seconds shown by the timer, incremented once per tick. Counting starts in onCreate, not when
   * the peer connects.
   */
  private int elapsed = 0;

  private String roomName = "";
  /**
   * Set from the intent. When it is empty, the presenter's missed-call lookup fills it through
   * onCallReady before the ringtone starts.
   */
  private String videoId;
  private MediaPlayer ringtonePlayer;
  private BaiduRtcRoom rtcRoom;
  private boolean peerConnectionError;
  private RTCVideoView localView;
  private RTCVideoView remoteView;
  //用户头像
  private ImageView avatarView;
  //用户名
  private TextView nameView;
  //接听状态文本框
  private TextView statusText;
  private PreferenceStore prefs;
  /**
   * Serves both as this client's login id in joinRoom and as the id whose remote display leaveRoom
   * removes.
   */
  private long userId;
  private String appId;
  private String appToken;
  private String userName;
  /**
   * Avatar and name block, hidden once the remote video appears.
   */
  private ConstraintLayout infoLayout;

  //是否降级音频标志位
  private boolean audioDowngraded;
  //视频宽高
  private int videoHeight = 240;
  /**
   * Encoding size passed to the SDK. Both values default to 240 when the intent omits them, and a
   * height of 284 lowers the frame rate to 7 in joinRoom.
   */
  private int videoWidth = 240;
  /**
   * Guards onAcceptCall against a second join. hangUp resets it, so a later accept can join again.
   */
  private boolean callAccepted = false;

  //加入房间超时任务
  private final Runnable timeoutTask = this::onCallTimeout;

  /**
   * 处理失败事件详情
   */
  private void handleRoomFailure(int code, long event, String msg) {
    // eventsIgnored starts true and only joinRoom clears it, so failure events raised before the
    // first join never end the call.
    if (eventsIgnored) {
      return;
    }
    // Receives the room event id from onRoomEventUpdate after that method's own switch, so ids
    // such as 102 and 103 are handled in both places. Each id listed here ends the call through
    // exitCall, and any other id is left alone.
    if (code == 2005) {
      Logs.errorWithTag("VideoChatViewActivity", "onRoomEventUpdate onIceDisconnected ");
      exitCall();
    } else if (code == 101) {
      Logs.errorWithTag("VideoChatViewActivity", "onRoomEventUpdate onLoginTimeout ");
      exitCall();
    } else if (code == 102) {
      Logs.errorWithTag("VideoChatViewActivity", "onRoomEventUpdate onLoginError ");
      exitCall();
    } else if (code == 103) {
      Logs.errorWithTag("VideoChatViewActivity", "onRoomEventUpdate onConnectionLost ");
      exitCall();
    } else if (code == 20000) {
      Logs.errorWithTag("VideoChatViewActivity", "onRoomEventUpdate onConnectionClosed ");
      exitCall();
    }
  }

  /**
   * 是否打开权限
   * @param permission 权限
   * @param requestCode  请求code
   */
  private boolean requestPermission(String permission, int requestCode) {
    // Only the permission passed in is checked, but a miss requests both. Returning false leaves
    // startCall to onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, requestCode);
      return false;
    }
    return true;
  }

  /**
   * True until joinRoom runs, so failure events raised during setup do not close the screen.
   */
  private boolean eventsIgnored = true;

  private void releaseRtcRoom() {
    // Both audio sample callbacks are detached before destroy. finish calls this, so every exit
    // through finish tears down the SDK room.
    if (rtcRoom != null) {
      rtcRoom.setRemoteAudioSamplesCallback(null);
      rtcRoom.setMixedAudioSamplesCallback(null);
      rtcRoom.destroy();
    }
  }

  private void hangUp() {
    // The room is left and the call service stopped before the server is told about the reject.
    // callAccepted is cleared so accept can join again, and the presenter's reply closes the
    // activity.
    leaveRoom();
    presenter.rejectCall(videoId);
    callAccepted = false;
  }

  private void startCall() {
    // Called only after both permissions are granted, either from onCreate or from the permission
    // result. An incoming call stops after the preview and waits for onAcceptCall. An outgoing
    // call joins now and gives the peer 40 seconds (40 * 1000 ms) before onCallTimeout hangs up.
    initRtcRoom();
    startLocalPreview();
    if (callDirection == VideoConstants.DIRECTION_OUTGOING) {
      joinRoom(roomName, userId, userName);
      uiHandler.postDelayed(timeoutTask,40 * 1000);
    }
  }

  private void exitCall() {
    // Posted to the UI thread so it can be called from SDK event callbacks. Logout happens first,
    // then finish destroys the room.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (rtcRoom != null) {
          rtcRoom.logoutRtcRoom();
        }
        finish();
      }
    });
  }

  /**
   * 启动通话前读取传送过来的参数
   */
  private void readIntentExtras() {
    if (getIntent() != null) {
      // Each extra overwrites its field. Missing int and long extras fall back to the incoming
      // direction, user id 0 and a 240x240 video size.
      callDirection = getIntent().getIntExtra("direction", VideoConstants.DIRECTION_INCOMING);
      roomName = getIntent().getStringExtra("baidu_room_name");
      videoId = getIntent().getStringExtra("video_id");
      userId = getIntent().getLongExtra("baidu_user_id", 0);
      appId = getIntent().getStringExtra("baidu_app_id");
      appToken = getIntent().getStringExtra("baidu_app_token");
      userName = getIntent().getStringExtra("baidu_user_name");
      videoHeight = getIntent().getIntExtra("dis_height", 240);
      videoWidth = getIntent().getIntExtra("dis_width", 240);
    }
    prefs = PreferenceStore.getInstance(this);
    prefs.getInt("br_video_id", 0);
    // Without a video id, the call is first resolved from the server and ringing waits for
    // onCallReady. With one, the ringtone starts at once.
    if (TextUtils.isEmpty(videoId)) {
      presenter.requestMissedCall(prefs.getString2("openid", ""));
    } else {
      playRingtone(callDirection);
    }
  }

  /**
   * 开启计时
   */
  @SuppressLint("HandlerLeak")
  private void startElapsedTimer() {
    // The handler is created on the main thread in onCreate, so its ticks run there. Each what==1
    // message shows the formatted count, increments it and re-posts itself one second later. The
    // text therefore shows 0 at one second, 1 at two seconds and so on, until onDestroy removes
    // the messages.
    uiHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
          timerText.setText(AppUtils.formatDuration(elapsed++));
          sendEmptyMessageDelayed(1, 1000);
        }
      }
    };
    uiHandler.sendEmptyMessageDelayed(1,1000);
  }

  /**
   * 初始化子控件，以及不同用户对应显示的子控件
   */
  private void initViews() {
    // Branches on callDirection, so readIntentExtras must run first. The presenter must already be
    // injected, because the avatar and name come from it.
    outgoingPanel = findViewById(R.id.outgoing_call_panel);
    incomingPanel = findViewById(R.id.incoming_call_panel);
    TextView localRenderLayout = findViewById(R.id.video_chat_view);
    videoContainer = findViewById(R.id.videos_container);
    overlayContainer = findViewById(R.id.local_video_layout);
    infoLayout = findViewById(R.id.user_info);
    //用户头像
    avatarView = findViewById(R.id.user_avatar);
    nameView = findViewById(R.id.user_name);
    statusText = findViewById(R.id.call_status_text);
    callToggleButton = findViewById(R.id.call_toggle_button);
    muteButton = findViewById(R.id.mute_audio_button);
    //切换前后摄像头
    switchCameraButton = findViewById(R.id.switch_camera);
    timerText = findViewById(R.id.call_desc_text);
    Glide.with(context).load(presenter.getAvatar()).into(avatarView);
    nameView.setText(presenter.getUserName());
    if (callDirection == VideoConstants.DIRECTION_OUTGOING) {
      // Outgoing calls hide the mute and camera-switch buttons until showRemoteView turns them on.
      setControlsVisible(false);
      showOutgoingPanel();
      statusText.setText(R.string.status_calling);
    } else {
      showIncomingPanel();
      statusText.setText(R.string.status_incoming_call);
    }
  }

  /**
   * 安装了harmonyos的手机才返回true，否则返回false
   */
  public static boolean isHarmonyOs() {
    // Works through reflection: any failure, including the class being absent, lands in the catch
    // and yields false.
    try {
      Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
      Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
      return "harmony".equalsIgnoreCase(osBrand.toString());
    } catch (Throwable e) {
      return false;
    }
  }

  /**
   * 显示远端视频
   * @param id 远端id
   */
  private void showRemoteView(Long id) {
    // The first peer to arrive gets a full-screen remote view and switches the screen to in-call
    // state: timeout cancelled, ringtone stopped, controls shown, info hidden. Later calls only
    // rebind the existing view to the new user id.
    if (remoteView == null) {
      // The call is under way: its foreground service runs until leaveRoom.
      ContextCompat.startForegroundService(this, new Intent(this, VideoChattingService.class));
      remoteView = new RTCVideoView(context);
      remoteView.setScalingType(RTCVideoView.ScalingType.SCALE_ASPECT_BALANCED);
      rtcRoom.setRemoteDisplay(remoteView, id);
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
      videoContainer.addView(remoteView, params);
      // The preview already sits in the overlay, so this swap moves the local view into the main
      // container and the just-added remote view into the overlay.
      onLocalContainerClick(null);
      videoContainer.setVisibility(View.VISIBLE);
      uiHandler.removeCallbacks(timeoutTask);
      stopRingtone();
      showOutgoingPanel();
      setControlsVisible(true);
      infoLayout.setVisibility(View.GONE);
    } else {
      rtcRoom.setRemoteDisplay(remoteView, id);
    }
  }

  /**
   * 接听超时
   */
  private void onCallTimeout() {
    // Fires only for outgoing calls, 40 s after joining, unless showRemoteView removed it first.
    hangUp();
    // 提示超时
    ToastUtils.showToast(R.string.timeout_call_reject);
  }

  /**
   * 退出房间
   */
  private void leaveRoom() {
    Logs.infoWithTag("VideoChatViewActivity", "leaving room");
    // Stops the call service started in showRemoteView. It is reached from hangUp, from a
    // peer-leaving event, and from onDestroy when the call is not paused.
    stopService(new Intent(this, VideoChattingService.class));
    if (rtcRoom != null) {
      rtcRoom.removeRemoteDisplay(userId);
      rtcRoom.logoutRtcRoom();
    }
  }

  private void joinRoom(String roomName, long userId, String userName) {
    Logs.infoWithTag("VideoChatViewActivity", "roomName=" + roomName + ",userId=" + userId + ",userName=" + userName +
        ",videoWidth=" + videoWidth + ",videoHeight=" + videoHeight);
    // All settings are applied to the room before login, so they take effect for this join.
    RtcParameterSettings settings = RtcParameterSettings.getDefaultSettings();
    settings.VideoCodec = "jpeg";
    settings.AudioCodec = "pcmu";
    settings.signalChannelMode = RtcParameterSettings.RtcSignalChannelMode.RTC_SIGNAL_CHANNEL_MODE_QUIC;
    settings.EnableFixedResolution = true;
    settings.enablePruneSignal = false;
    // A height of 284 gets 7 fps and any other height gets 10.
    if (videoHeight == 284) {
      settings.VideoFps = 7;
    } else {
      settings.VideoFps = 10;
    }
    settings.enableAutoReconnect = true;
    //关键帧间隔
    settings.videoGopSize = 20;
    // The preview capture size differs by platform: 360x640 on HarmonyOS and 288x352 elsewhere.
    // The encoded size is videoWidth x videoHeight from the intent.
    if (isHarmonyOs()) {
      settings.PreviewWidth = 360;
      settings.PreviewHeight = 640;
    } else {
      settings.PreviewWidth = 288;
      settings.PreviewHeight = 352;
    }
    settings.VideoWidth = videoWidth;
    settings.VideoHeight = videoHeight;
    // 最小编码码率(kbps)
    settings.VideoMinkbps = 200;
    // 最大编码码率(kbps)
    settings.VideoMaxkbps = 400;
    settings.MaxNeteqDelay = 400;
    rtcRoom.setParamSettings(settings, RtcParameterSettings.RtcParamSettingType.RTC_PARAM_SETTINGS_ALL);
    // Cleared just before login, so failure events from this join onward end the call through
    // handleRoomFailure.
    eventsIgnored = false;
    rtcRoom.loginRtcRoomWithRoomName(roomName, userId, userName, true);
  }

  private ViewGroup detachView(RTCVideoView v) {
    // Returns the former parent so swapViewContainer can tell which container the view came from.
    // It returns null for a null or unattached view, which makes the swap do nothing.
    if (v != null) {
      ViewParent p = v.getParent();
      if (p != null) {
        ViewGroup viewGroup = (ViewGroup) p;
        viewGroup.removeView(v);
        return viewGroup;
      }
    }
    return null;
  }

  /**
   * 开启本地的摄像头采集输出
   */
  private void startLocalPreview() {
    localView = new RTCVideoView(context);
    localView.setScalingType(RTCVideoView.ScalingType.SCALE_ASPECT_BALANCED);
    rtcRoom.setLocalDisplay(localView);
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    // The preview is added to the main container first, and the swap then moves it into the
    // overlay. On the first call remoteView is still null, so its swap does nothing.
    videoContainer.addView(localView, params);
    onLocalContainerClick(null);
    // The main container stays invisible until showRemoteView reveals it.
    videoContainer.setVisibility(View.INVISIBLE);
  }

  private void setControlsVisible(boolean visible) {
    // Covers only the mute and camera-switch buttons, while the hang-up button stays as it is.
    int visibility = visible ? View.VISIBLE : View.GONE;
    muteButton.setVisibility(visibility);
    switchCameraButton.setVisibility(visibility);
  }

  /**
   * 重新加入房间
   */
  private void rejoinRoom() {
    // Resumes after onCallClicked hung up. It builds a fresh local view and logs in again to the
    // same room with the stored id and name, reusing the room object from initRtcRoom.
    startLocalPreview();
    joinRoom(this.roomName, this.userId, this.userName);
  }

  private void playRingtone(int callDirection) {
    // Defaults to the outgoing tone, and only the incoming direction picks the incoming tone.
    int ringtoneResId = R.raw.call_outgoing;
    if (callDirection != VideoConstants.DIRECTION_OUTGOING
        && callDirection == VideoConstants.DIRECTION_INCOMING) {
      ringtoneResId = R.raw.call_incoming;
    }
    // An existing player is reused, so it keeps the tone it was created with even if the direction
    // has changed.
    if (ringtonePlayer == null) {
      ringtonePlayer = MediaPlayer.create(this, ringtoneResId);
    }
    ringtonePlayer.setLooping(true);
    ringtonePlayer.start();
  }

  /**
   * 停止来电音乐
   */
  private void stopRingtone() {
    // The player is stopped if playing, then released and dropped. A later playRingtone then creates a new one.
    if (ringtonePlayer != null) {
      if (ringtonePlayer.isPlaying()) {
        ringtonePlayer.stop();
      }
      ringtonePlayer.release();
      ringtonePlayer = null;
    }
  }

  /**
   * 展示呼入面板
   */
  private void showIncomingPanel() {
    outgoingPanel.setVisibility(View.INVISIBLE);
    incomingPanel.setVisibility(View.VISIBLE);
  }

  /**
   * 展示呼出面板
   */
  private void showOutgoingPanel() {
    outgoingPanel.setVisibility(View.VISIBLE);
    incomingPanel.setVisibility(View.INVISIBLE);
  }

  /**
   * 切换本地容器和镜像容器
   */
  private void swapViewContainer(RTCVideoView v) {
    // A view in the main container moves to the overlay, and a view in the overlay moves to the
    // main container. Either way it gets media-overlay Z order and balanced scaling. A view with
    // no parent stays where it is.
    ViewGroup formerParent = detachView(v);
    if (formerParent == videoContainer) {
      v.setZOrderMediaOverlay(true);
      if (remoteView == v) {
        v.setScalingType(RTCVideoView.ScalingType.SCALE_ASPECT_BALANCED);
      } else {
        v.setScalingType(RTCVideoView.ScalingType.SCALE_ASPECT_BALANCED);
      }
      overlayContainer.addView(v);
    } else if(formerParent == overlayContainer) {
      v.setZOrderMediaOverlay(true);
      if (remoteView == v) {
        v.setScalingType(RTCVideoView.ScalingType.SCALE_ASPECT_BALANCED);
      } else {
        v.setScalingType(RTCVideoView.ScalingType.SCALE_ASPECT_BALANCED);
      }
      videoContainer.addView(v);
    }
  }

  @Override
  public void closeCall() {
    // Goes through finish, so the room is released as well.
    finish();
  }

  @Override
  public void onCallReady(String deviceId, String videoId) {
    // An empty device id means there is no pending call, so the screen closes. Otherwise the
    // returned video id replaces the empty one before ringing starts.
    if (!TextUtils.isEmpty(deviceId)) {
      this.videoId = videoId;
      playRingtone(callDirection);
    } else {
      finish();
    }
  }

  @Override
  public void onCallFailed() {
    finish();
  }

  @Override
  public void finish() {
    // Every close path in this class goes through finish, so the room is destroyed here before the
    // activity ends.
    releaseRtcRoom();
    super.finish();
  }

  /**
   * 初始化百度引擎
   */
  public BaiduRtcRoom initRtcRoom() {
    Logs.infoWithTag("VideoChatViewActivity", "BaiduRTC(BRTC) SDK version is: " + BaiduRtcRoom.version()
        + ",appId:" + appId);
    // Falls back to a fixed id string when the intent gave no app id.
    rtcRoom = BaiduRtcRoom.initWithAppID(this,
        TextUtils.isEmpty(appId) ? "YOUR_BAIDU_APP_ID" : appId,
        appToken);
    BaiduRtcRoom.setVerbose(false);
    rtcRoom.enableStatsToServer(true, "online");
    // Every callback of this handler only logs, except onRoomEventUpdate, which posts view work to
    // uiHandler and ends the call on terminal events.
    rtcRoom.setBaiduRtcEventHandler(new IRtcEventHandler() {
      @Override
      public void onRoomEventUpdate(int event, long data, String msg) {
        Logs.infoWithTag("VideoChatViewActivity", "onRoomEventUpdate is: " + event + " data:" + data);
        // Each event is matched here first, then passed on to handleRoomFailure, which can end the
        // call for a second set of ids once joining has begun.
        switch (event) {
          // Event 20001 ends the call even before joinRoom, since this switch does not check
          // eventsIgnored.
          case 20001:
            exitCall();
            break;

          case 102:
          case 103:
            Logs.warnWithTag("VideoChatViewActivity", "Activity onClosing:" + event);
            audioDowngraded = false;
            break;

          case 71000:
            Logs.infoWithTag("VideoChatViewActivity", "Reconnecting..");
            break;

          case 72000:
            Logs.warnWithTag("VideoChatViewActivity", "Over max reconnection count, finish Activity超过最大重连次数：" + data);
            exitCall();
            break;

          case 80000: {
            // The message carries a numeric state: 1 marks the audio as downgraded, 0 or 2 clear
            // the flag, and other values leave it. parseInt throws on a non-numeric message.
            int state = Integer.parseInt(msg);
            if (state == 1) {
              audioDowngraded = true;
            } else if (state == 2) {
              audioDowngraded = false;
            } else if (state == 0) {
              audioDowngraded = false;
            }
            String status = "当前下行网络状态： " + data;
            if (audioDowngraded) {
              status = status + ", 已降级音频";
            }
            Logs.errorWithTag("VideoChatViewActivity", "msg:" + status);
          }
          break;
          case 70000: {
            // Only a false connectivity flag is logged. parseBoolean treats anything but a
            // case-insensitive "true" as false.
            if (!Boolean.parseBoolean(msg)) {
              Logs.debugWithTag("VideoChatViewActivity", "当前无网络连接，恢复网络后自动重连");
            }
          }
          break;
          case 104:
            Logs.debugWithTag("VideoChatViewActivity", "onRoomEventUpdate : Coming UID " + data + " Display:" + msg);
            // Posted to uiHandler so the remote view is created on the main thread.
            uiHandler.post(new Runnable() {
              @Override
              public void run() {
                showRemoteView(data);
              }
            });
            break;
          case 105:
            Logs.infoWithTag("VideoChatViewActivity", "onRoomEventUpdate : Leaving UID " + data);
            // A peer leaving ends this side's login and stops the call service, but does not
            // finish the activity.
            uiHandler.post(new Runnable() {
              @Override
              public void run() {
                leaveRoom();
              }
            });
            break;
          case 10000:
            Logs.infoWithTag("VideoChatViewActivity", "onRoomEventUpdate RTC_ROOM_PEER_CONNECTION_ERROR");
            peerConnectionError = true;
            break;
          case 302:
            Logs.debugWithTag("VideoChatViewActivity", "onRoomEventUpdate onUserMessage id: " + data + " msg: " + msg);
            // Messages are matched by substring, so one message can trigger more than one of these
            // replies.
            if (msg.contains("ping getattribute")) {
              rtcRoom.getUserAttribute(data);
            }
            if (msg.contains("ping sendmessage")) {
              rtcRoom.sendMessageToUser("hello", 0);
            }
            if (msg.contains("ping setattribute")) {
              rtcRoom.setUserAttribute("{\'name\':\'jim\',\'tel\':\'123456789\'}");
            }
            break;

          case 300:
            Logs.debugWithTag("VideoChatViewActivity", "onRoomEventUpdate onUserJoinedRoom id: " + data + ",name: " + msg);
            break;

          case 301:
            Logs.debugWithTag("VideoChatViewActivity", "onRoomEventUpdate onUserLeavingRoom id: " + data);
            break;

          case 462: {
            String errMsg = "";
            // Only the data values 400, 401 and 403 get a reason, and any other value logs an
            // empty reason.
            if (data == 400) {
              errMsg = "参数错误";
            } else if (data == 401) {
              errMsg = "token错误";
            } else if (data == 403) {
              errMsg = "appid错误";
            }

            Logs.errorWithTag("VideoChatViewActivity", "登录错误：" + errMsg);
          }
          break;

          case 201:
          case 202:
            Logs.warnWithTag("VideoChatViewActivity", "onRoomEventUpdate : Available Send Packet Loss: " + data);
            break;

          case 115:
            Logs.errorWithTag("VideoChatViewActivity", "onRoomEventUpdate kick off(被剔出房间): " + data);
            exitCall();
            break;

          case 112:
            Logs.errorWithTag("VideoChatViewActivity", "onRoomEventUpdate onDisbandRoom 房间解散");
            exitCall();
            break;

          default:
            break;
        }
        handleRoomFailure(event , data, msg);
      }

      @Override
      public void onAudioVolumeIndication(Constants.RtcRoomAudioLevel[] speakers) {
        Logs.infoWithTag("VideoChatViewActivity", "onAudioVolumeIndication : " + speakers);
      }

      @Override
      public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
        Logs.debugWithTag("VideoChatViewActivity", "onNetworkQuality userId:" + uid + " txQuality:" + txQuality + " rxQuality:" + rxQuality);
      }

      @Override
      public void onErrorInfoUpdate(int err) {
        Logs.warnWithTag("VideoChatViewActivity", "onErrorInfoUpdate: " + err);
        // 450 is the only error code given a specific log line.
        if (err == 450) {
          Logs.errorWithTag("VideoChatViewActivity", "房间人数已达上限");
        }
      }

      @Override
      public void onPeerConnectStateUpdate(boolean isDownlink, int state, String msg) {
        Logs.infoWithTag("VideoChatViewActivity", "onPeerConnectStateUpdate uplink:" + isDownlink + ", " +
            "state:" + RtcStates.stateToString(state) + " ext:" + msg);
      }

      @Override
      public void onRoomDataMessage(ByteBuffer buffer) {
        // Decoding consumes the buffer's remaining bytes using the platform default charset.
        Logs.infoWithTag("VideoChatViewActivity", "onRoomDataMessage : " +
            Charset.defaultCharset().decode(buffer).toString());
      }

      @Override
      public void onStreamInfoUpdate(String[] stats) {
      }

      @Override
      public void onEngineStatisticsInfo(BigInteger event, Object msg) {
      }
    });
    rtcRoom.setRoomMode(Constants.RoomMode.BDRTC_ROOM_NORMAL);
    rtcRoom.setDisplayEnableHardwareScaler(false);
    return rtcRoom;
  }

  /**
   * 接听来电
   */
  public void onAcceptCall(View view) {
    // The first tap joins the room. Later taps only warn, until hangUp resets the flag.
    if (!callAccepted) {
      callAccepted = true;
      joinRoom(roomName, userId, userName);
    } else {
      ToastUtils.showWarning(R.string.duplicated_call_action);
    }
  }

  /**
   * 挂断或重新加入通话
   */
  public void onCallClicked(View view) {
    // Toggles between hanging up and rejoining. callPaused also tells onDestroy whether the room
    // still needs leaving.
    if (callPaused) {
      rejoinRoom();
      callPaused = false;
      callToggleButton.setImageResource(R.drawable.ic_call_end);
    } else {
      hangUp();
      callPaused = true;
    }
    // The mute and camera-switch buttons show only while the call is live.
    setControlsVisible(!callPaused);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hideTitlebar();
    setContentView(R.layout.activity_video_chat_view);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().getDecorView().setSystemUiVisibility(8);
    getWindow().addFlags(
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Clears the notification posted under id 10010 once the call screen opens.
    MyApplication.cancelNotification(10010);
    // Injects the presenter, which readIntentExtras and initViews both use, so it must come before
    // them.
    VideoChatComponent.builder().appComponent(MyApplication.getAppComponent())
        .activityModule(new LifecycleHolder2(this,this))
        .lifecycleModule(new NetworkModule())
        .build().onActivityReady(this);
    // The timer handler must exist before startCall posts the timeout to it. Intent extras come
    // next, because initViews and startCall read them.
    startElapsedTimer();
    readIntentExtras();
    initViews();
    // The && short-circuits, so if audio is missing the camera is not checked, but both are
    // requested anyway. Without both grants, onRequestPermissionsResult starts the call later.
    if (requestPermission(REQUIRED_PERMISSIONS[0], 22) &&
        requestPermission(REQUIRED_PERMISSIONS[1], 22)) {
      startCall();
    }
    // Registered last. onRejectEvent closes the screen when a reject event arrives on the bus.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Leaves the room unless the call button already hung up. The handler clear then drops timer
    // ticks, the join timeout and any posted room tasks.
    if (!callPaused) {
      leaveRoom();
    }
    EventBus.getDefault().unregister(this);
    uiHandler.removeCallbacksAndMessages(null);
    stopRingtone();
  }

  public void onLocalAudioMuteClicked(View view) {
    // Flips the mute state and mirrors it in the button icon. rtcRoom exists only after startCall,
    // which needs both permissions.
    micMuted = !micMuted;
    rtcRoom.muteMicphone(micMuted);
    muteButton.setImageResource(micMuted
        ? R.drawable.ic_call_mic_off : R.drawable.ic_call_mic);
  }

  public void onLocalContainerClick(View view) {
    // Swaps each view between the main and overlay containers, and skips a null or unattached
    // view.
    swapViewContainer(localView);
    swapViewContainer(remoteView);
  }

  public void onRejectCall(View view) {
    // The presenter's reject reply then closes the screen.
    hangUp();
  }

  /**
   * 接受到拒听生命，则退出
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRejectEvent(RejectEvent event) {
    // Runs on the main thread, as the subscription asks, so it can show a toast and finish
    // directly.
    ToastUtils.showToast(R.string.reject_with_dot);
    finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Both results must be granted, in REQUIRED_PERMISSIONS order. Otherwise a message names both
    // permissions and the screen closes after a delay.
    if (requestCode == 22) {
      if (grantResults.length >= 2
          && grantResults[0] == PackageManager.PERMISSION_GRANTED
          && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        startCall();
      } else {
        showMessage("Need permissions " + REQUIRED_PERMISSIONS[0] + "/"
            + REQUIRED_PERMISSIONS[1]);
        finishDelayed();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * 切换摄像头
   */
  public void onSwitchCameraClicked(View view) {
    // Needs the room from startCall, so it works only once both permissions are granted.
    rtcRoom.switchCamera();
  }

  @Override
  public int getTitleRes() {
    return R.string.video_chat_title;
  }
}
