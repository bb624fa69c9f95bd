/*
 * Launch screen that gets consent, decides where the user goes, and handles push payloads that
 * started the app. onCreate runs checkAgreement. Once consent is given, routeAfterAgreement sends
 * the user to the guide, to login, or to queryBoundDevice, which connects MQTT and asks the
 * injected DevicePresenter for bound devices. Results come back through the SmsView callbacks.
 * Navigation is posted on a main-thread handler, and push intents (npush/zpush URIs or a JSON
 * "content" extra) turn into SOS messages, device binding, or an incoming Baidu or Agora video
 * call.
 */
package cn.dradaria.care.activities.splash;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.activities.guide.GuideActivity;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.bean.NubiaPushData;
import cn.dradaria.care.bean.SosPushData;
import cn.dradaria.care.bean.VideoPushData;
import cn.dradaria.care.video_call.VideoChatViewActivity;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.RegionSecurityNotification;
import com.dorrelix.location.function.security_guard.DrawRegionActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.mqtt.event.UserAgreeCtaEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AgreementDialog;
import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.DevicePresenter;
import unnamed.MqttManager;
import unnamed.PreferenceHelper;
import unnamed.PreferenceStore;
import unnamed.SmsView;
import unnamed.SplashBinding;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.VideoConstants;

public class SplashActivity extends RxBaseActivity implements SmsView {
    /**
     * Both fields are package-private so SplashInjector can assign them. They stay null until
     * initView has run the component.
     */
    DevicePresenter presenter;
    UserManager deviceManager;
    private SplashBinding binding;
    private PreferenceStore prefs;
    /**
     * Bound to the main looper so the posted navigation and the deferred intent handling run on
     * the UI thread. onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingTask;


    /**
     * Set to true just before a posted navigation task runs.
     */
    public boolean finishedWait;
    /**
     * 0 (the default when the extra is missing) means a normal launch, and only then does
     * navigateToMain start MainActivity and replay the intent.
     */
    private int requestCode;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();
        applyCutoutMode();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // color resource id of the status bar
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131100497));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        prefs = PreferenceStore.getInstance(this);
        requestCode = getIntent().getIntExtra("request_code", 0);
        Logs.infoWithTag("SplashActivity", "intent:" + getIntent().toString() + ",content:" + getIntent().getStringExtra("content"));
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every queued navigation or deferred handleIntent so none of them run against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the splash can't be dismissed with back while
        // routing is in progress.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, because handleIntent and handleVideoCallIntent both read
        // getIntent() rather than taking a parameter.
        setIntent(intent);
        Logs.infoWithTag("SplashActivity", "onNewIntent() intent:" + getIntent().toString() + ",content:" + getIntent().getStringExtra("content"));
        handleIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Assigns deviceManager and presenter. routeAfterAgreement and queryBoundDevice use both,
        // so this must have run before checkAgreement reaches them.
        SplashComponent
                .builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setPresenterModule(new SplashModule(this, this, prefs))
                .build().injectActivity(this);
    }

    @Override
    public void initData2() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void routeToBankOrMain() {
        // If the presenter reports local devices, the user goes to the main screen. Otherwise
        // BankMainActivity opens with the presenter's openid. The splash finishes in both cases.
        pendingTask = new Runnable() {
            @Override
            public void run() {
                finishedWait = true;
                if (presenter.hasLocalDevices()) {
                    navigateToMain();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("open_id", presenter.getOpenid());
                    intent.setClass(getContext(), BankMainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        };
        handler.post(pendingTask);
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent();
        // The login class name is built from the runtime package name, while routeAfterAgreement
        // uses a fixed package string.
        intent.setClassName(getPackageName(), getPackageName() + ".login.LoginActivity");
        startActivity(intent);
        finish();
    }

    public Context getContext() {
        return this;
    }

    public void killApp() {
        // Waits 100 ms, then kills each listed process except this one, and kills its own process
        // last so the loop can finish.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

                for (ActivityManager.RunningAppProcessInfo p : procList) {
                    int pid = p.pid;
                    if (pid != android.os.Process.myPid()) {
                        android.os.Process.killProcess(pid);
                    }
                }
                android.os.Process.killProcess(android.os.Process.myPid());
            }

        }, 100);
    }

    @Override
    public void onSosPush(SosPushData sosPushData) {
        // A null payload is only logged, and nothing is opened.
        if (sosPushData != null) {
            openDrawRegion(sosPushData.getImei(), sosPushData.getAddr(), sosPushData.getLatitude(), sosPushData.getLongitude());
        } else {
            Logs.infoWithTag("SplashActivity", "invalid sos data for push");
        }

    }

    @Override
    public void onDeviceQueried(boolean isSuccess) {
        // The video-call extras are read only after the device query succeeds. On failure a toast
        // is shown and the intent is left unhandled.
        if (isSuccess) {
            handleVideoCallIntent();
        } else {
            // string resource id of the error toast
            ToastUtils.showToast(2131821194);
        }
    }

    @Override
    public void attachPresenter(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSplashTimeout() {
        // Unlike routeToBankOrMain, this always goes to the main screen without checking for local
        // devices.
        pendingTask = new Runnable() {
            @Override
            public void run() {
                finishedWait = true;
                navigateToMain();
            }
        };
        handler.post(pendingTask);
    }

    // 百度获取参数
    public void startBaiduVideoCall(String appID, String appToken, String videoId, String roomName, long userID, String userName, int width, int height) {
        // Uses the inherited context and activity fields. The call is marked as incoming, and
        // width and height travel as "dis_width" and "dis_height".
        Intent intent = new Intent(context, VideoChatViewActivity.class);
        intent.putExtra("direction", VideoConstants.DIRECTION_INCOMING);
        intent.putExtra("baidu_app_id", appID);
        intent.putExtra("video_id", videoId);
        intent.putExtra("baidu_app_token", appToken);
        intent.putExtra("baidu_room_name", roomName);
        intent.putExtra("baidu_user_id", userID);
        intent.putExtra("baidu_user_name", userName);
        intent.putExtra("dis_width", width);
        intent.putExtra("dis_height", height);
        activity.startActivity(intent);
        Logs.infoWithTag("SplashActivity", "start baidu video call");
    }

    private void openDrawRegion(String imei, String addr, double latitude, double longitude) {
        Intent intent = new Intent();
        // Builds a read-only region notification for the SOS location. The type value and the null
        // guard id are passed to DrawRegionActivity exactly as given.
        RegionSecurityNotification notification = new RegionSecurityNotification();
        notification.setImei(imei);
        notification.setType(5);
        notification.setCanEdite(false);
        notification.setAddrId(addr);
        notification.setSecurityGuardId(null);
        notification.setLatitude(latitude);
        notification.setLongitude(longitude);
        intent.setClass(context, DrawRegionActivity.class);
        intent.putExtra("INTENT_DATA3", notification);
        context.startActivity(intent);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            Logs.infoWithTag("SplashActivity", "intent is null");
            return;
        }

        Uri uri = getIntent().getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            List<String> path = uri.getPathSegments();
            if (TextUtils.equals("npush", scheme) && TextUtils.equals("cn.dradaria.care", host)) {
                String action = path.get(0);
                if ("sos".equals(action)) {
                    String messageId = intent.getStringExtra("messageId");
                    presenter.sendSosMessage(messageId);
                    Logs.debugWithTag("SplashActivity", "sos getui:messageId=" + messageId);
                }else if ("videocall".equals(action)) {
                    String videoId = intent.getStringExtra("video_id");
                    presenter.bindDevice(videoId);
                }
            }else if(TextUtils.equals("zpush", scheme) && TextUtils.equals("cn.dradaria.care", host)){
                handleNubiaPush(intent);
            }
        } else {
            handleNubiaPush(intent);
        }
    }

    private void navigateToMain() {
        // A non-zero request code skips MainActivity and the intent replay, and the splash simply
        // finishes.
        if (requestCode == 0) {
            MainActivity.start(this);
            // The push intent is replayed 50 ms after MainActivity is started, so its actions run
            // with the main screen already launched.
            handler.postDelayed(this::handleIntentDeferred, 50);
        }
        finish();
    }

    private void handleIntentDeferred() {
        handleIntent();
    }

    private void routeAfterAgreement() {
        // The flag defaults to false, so the guide appears only when something else has stored
        // true. It is cleared first so the guide is shown just once.
        if (PreferenceHelper.getBoolean("firstUse", false)) {
            PreferenceHelper.putBoolean("firstUse", false);
            navigateTo(GuideActivity.class);
            finish();
        } else if (deviceManager.getUser() == null) {
            Intent intent = new Intent();
            intent.setClassName(this, "cn.dradaria.care.login.LoginActivity");
            startActivity(intent);
            finish();
        } else {
            Logs.infoWithTag("SplashActivity", "requestDeviceInfo() start checking bonded device");
            queryBoundDevice();
        }
    }

    private void applyCutoutMode() {
        // Cutout modes exist only from API 28. Short-edges mode lets the fullscreen splash draw
        // into the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * Uses the same URI dispatch as handleIntent, but only the npush "videocall" path or a
     * zpush/no-URI intent starts a call. When AppUtils.isAvailable() is true the Baidu extras are
     * used, and otherwise the Agora channel extras are used.
     */
    private void handleVideoCallIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            Logs.infoWithTag("SplashActivity", "intent is null");
            return;
        }

        Uri uri = getIntent().getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            List<String> path = uri.getPathSegments();
            if (TextUtils.equals("npush", scheme) && TextUtils.equals("cn.dradaria.care", host)) {
                if ("videocall".equals(path.get(0))) {
                    if (AppUtils.isAvailable()) {
                        String imei = intent.getStringExtra("imei");
                        deviceManager.setImei(imei);
                        String appId = intent.getStringExtra("appid");
                        String appToken = intent.getStringExtra("token");
                        String roomName = intent.getStringExtra("roomid");
                        String videoId = intent.getStringExtra("video_id");
                        String userName = intent.getStringExtra("username");
                        long userId = intent.getLongExtra("userid", 0);
                        int height = intent.getIntExtra("heiger", 240);
                        int width = intent.getIntExtra("width", 240);
                        // A userid of 0 means it was absent or sent as a string, so userid,
                        // "heiger" and width are all re-read from string extras. In that case int
                        // extras such as heiger=480 and width=640 are discarded. A parsed -1 in
                        // either dimension becomes 240.
                        if (userId == 0) {
                            userId = AppUtils.parseLongSafe(intent.getStringExtra("userid"));
                            height = AppUtils.parseIntSafe(intent.getStringExtra("heiger"));
                            width = AppUtils.parseIntSafe(intent.getStringExtra("width"));
                            if (width == -1) {
                                width = 240;
                            }
                            if (height == -1) {
                                height = 240;
                            }
                        }
                        Logs.infoWithTag("SplashActivity", "baidu getui:imei=" + imei + ",appId=" + appId + ",roomId="
                                + roomName + ",videoId=" + videoId + ",username=" + userName + ",userId=" + userId + ",height=" + height + ",width=" + width);
                        startBaiduVideoCall(appId, appToken, videoId, roomName, userId, userName, width, height);
                    } else {
                        String imei = intent.getStringExtra("imei");
                        deviceManager.setImei(imei);
                        String videoId = intent.getStringExtra("video_id");
                        String channelId = intent.getStringExtra("channelID");
                        // The "heiger" key is read as spelled, with 240 as the default for both
                        // dimensions.
                        int height = intent.getIntExtra("heiger", 240);
                        int width = intent.getIntExtra("width", 240);
                        Logs.debugWithTag("SplashActivity", "agora getui:imei=" + imei + ",videoId=" + videoId + ",channelId=" + channelId + ",height=" + height + ",width=" + width);
                        startAgoraCall(channelId, videoId, width, height);
                    }
                }
            }
            else if(TextUtils.equals("zpush", scheme) && TextUtils.equals("cn.dradaria.care", host)){
                handleZpushVideo(intent);
            }
        } else {
            handleZpushVideo(intent);
        }
    }

    /**
     * Parses the JSON "content" extra twice, first as NubiaPushData to read the type and then, for
     * type 2, as VideoPushData. Type 1 sends the SOS message id, type 2 binds the device by video
     * id, other types do nothing, and empty content returns at once.
     */
    private void handleNubiaPush(Intent intent){
        String content = intent.getStringExtra("content");
        if(TextUtils.isEmpty(content)){
            return;
        }
        NubiaPushData nubiaPushData = AppHelper.fromJson(content, NubiaPushData.class);
        if(nubiaPushData != null){
            if(nubiaPushData.getType() == 1){
                Logs.infoWithTag("SplashActivity", "nubia sos push, messageId=" + nubiaPushData.getMessageId());
                presenter.sendSosMessage(nubiaPushData.getMessageId());
            }else if(nubiaPushData.getType() == 2){
                VideoPushData videoPushData = AppHelper.fromJson(content, VideoPushData.class);
                if(videoPushData != null){
                    presenter.bindDevice(videoPushData.getVideoId());
                }else{
                    Logs.infoWithTag("SplashActivity", "unknown video data:" + content);
                }
            }
        }else{
            Logs.infoWithTag("SplashActivity", "unknown push data:" + content);
        }
    }

    /**
     * Only type 2 payloads start a call here. The imei is stored on deviceManager first, then a
     * Baidu call starts with the ids, user and size from the JSON.
     */
    private void handleZpushVideo(Intent intent){
        String content = intent.getStringExtra("content");
        if(TextUtils.isEmpty(content)){
            return;
        }
        NubiaPushData nubiaPushData = AppHelper.fromJson(content, NubiaPushData.class);
        if(nubiaPushData != null){
            if(nubiaPushData.getType() == 2){
                VideoPushData videoPushData = AppHelper.fromJson(content, VideoPushData.class);
                if(videoPushData != null){
                    deviceManager.setImei(videoPushData.getImei());
                    startBaiduVideoCall(videoPushData.getAppId(), videoPushData.getToken(), videoPushData.getVideoId(),
                            videoPushData.getRoomId(), videoPushData.getUserId(), videoPushData.getUserName(), videoPushData.getVideoWidth(), videoPushData.getVideoHeight());
                }else{
                    Logs.infoWithTag("SplashActivity", "unknown video data:" + content);
                }
            }
        }else{
            Logs.infoWithTag("SplashActivity", "unknown push data:" + content);
        }
    }

    private void startAgoraCall(String channelId, String videoId, int width, int height) {
        Intent intent = new Intent(this, VideoChatViewActivity.class);
        intent.putExtra("direction", VideoConstants.DIRECTION_INCOMING);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("dis_width", width);
        intent.putExtra("dis_height", height);
        startActivity(intent);
        Logs.infoWithTag("SplashActivity", "start agora video call");
    }

    private void checkAgreement() {
        // Consent is stored under "agree_protocol". Once it is true, later launches skip the
        // dialog.
        boolean agree = prefs.getBoolean("agree_protocol", false);
        if (agree) {
            routeAfterAgreement();
        } else {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.setCallback(new AgreementDialog.Callback() {
                @Override
                public void onAgree() {
                    // Consent is saved and UserAgreeCtaEvent is posted before routing, so
                    // subscribers learn of consent before navigation starts.
                    dialog.dismiss();
                    prefs.putBoolean("agree_protocol", true);
                    EventBus.getDefault().post(new UserAgreeCtaEvent());
                    routeAfterAgreement();
                }

                @Override
                public void cancel() {
                    // Declining consent shuts the whole app down instead of just closing the
                    // splash.
                    killApp();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    private void queryBoundDevice() {
        // The MQTT connect runs on a separate thread so it doesn't block the UI thread, and it
        // runs in parallel with the device query.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MqttManager.getInstance().connect(deviceManager);
            }
        }).start();
        // Only exceptions thrown synchronously by queryRelatedDevices are caught here, and they
        // are only logged.
        try {
            presenter.queryRelatedDevices();
            Logs.debugWithTag("SplashActivity", "retrofit开始查询当前关联设备======>" + System.currentTimeMillis());
        } catch (Exception e) {
            Logs.warnWithTag("SplashActivity", "retrofit发生了错误：" + e.getMessage());
        }
    }


}
