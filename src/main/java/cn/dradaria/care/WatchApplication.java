/*
 * Runs as the app's Application object. In the process whose name is exactly the package name, it
 * does one-time startup work: preferences, a crash handler and, once the user has agreed, the map
 * SDK. Its @Subscribe methods turn EventBus events into user-facing results: dialogs on the
 * current activity, activity launches, server registration of push tokens, and an alarm dialog for
 * a lost BLE device. Most handlers run on the main thread. The two call handlers run on the
 * posting thread. Shared state comes from the base class's app component: the device database, the
 * user manager and the API client. The only field here is the alarm dialog.
 */
package cn.dradaria.care;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import cn.dradaria.care.activities.check_traffic.CheckTrafficActivity;
import cn.dradaria.care.activities.review_application.ReviewApplicationActivity;
import cn.dradaria.care.activities.take_photo.TakePhotoActivity;
import cn.dradaria.care.chat.watch_msg.WatchMessageActivity;
import cn.dradaria.care.video_call.VideoChatViewActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.agoraevent.AgoraCallEvent;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.BaiduCallEvent;
import com.lk.baselibrary.mqtt.event.DialogEvent;
import com.lk.baselibrary.mqtt.event.FamilyEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.UserAgreeCtaEvent;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.PreferenceStore;
import unnamed.NamedValue;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.DeviceTokenEvent;
import unnamed.BaiduMapInitializer;
import unnamed.AppHelper;
import unnamed.AppPackageProvider;
import unnamed.CrashHandler;
import unnamed.ApiEndpoints;
import unnamed.BleLostAlarm;
import unnamed.PushConfig;
import unnamed.RxSchedulers;
import unnamed.VideoConstants;
import unnamed.ResponseObserver;
import unnamed.ApiService;

/**
 * Builds on MyApplication and uses its static members: sharedApp and getAppContext() serve as
 * launch contexts, and getAppComponent() supplies the database, the user manager and the API
 * client. Activities started with sharedApp or with the Application itself as context need
 * FLAG_ACTIVITY_NEW_TASK, because they are not started from an Activity.
 */
public class WatchApplication extends MyApplication {

    /**
     * Holds the alarm dialog most recently built by onBleLostEvent. Each new alarm dialog replaces
     * the reference.
     */
    private AlertDialog bleLostDialog;

    @Override
    protected void attachBaseContext(Context base) {
        // The base context must be attached before MultiDex.install uses it. On API 21 and later
        // the runtime loads multiple dex files itself, so the install call only matters on older
        // devices.
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    /**
     * Finds the name of the process running this code by matching its own pid against
     * ActivityManager's running-process list. Returns null if that list is null or holds no entry
     * with this pid. The caller treats null as "not the main process".
     */
    private String currentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
                if (pid == runningAppProcessInfo.pid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        // The base class setup runs in every process of the app, before the main-process check
        // below.
        super.onCreate();
        String pocessName = currentProcessName(this);
        // Logged in every process, so each process start can be told apart by its logged name.
        Logs.warnWithTag("WatchApplication", "WatchApplication onCreate processName:" + pocessName + ",url=" + ApiEndpoints.getBaseUrl());
        // Only the process named exactly "cn.dradaria.care" runs the setup below. Any other process
        // of the app, or a null name when the lookup fails, skips it.
        if (pocessName != null && pocessName.equals("cn.dradaria.care")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
            // The return value is ignored; the call is made for its effect, and it comes before
            // the static PreferenceStore calls that follow.
            PreferenceStore.getInstance(this);
            // Drops this key on every main-process start, so its value from an earlier run does
            // not carry over into this one.
            PreferenceStore.remove("no_show_wx_notification");
            CrashHandler.getInstance().init(this);
            Logs.infoWithTag("WatchApplication", "=============CREATE=================, version=" + AppUtils.getVersionName()+",url="+ApiEndpoints.getBaseUrl());
            // The map SDK starts at launch only if the user agreed earlier. Otherwise it waits
            // until onUserAgreeCTA receives the agreement event.
            if (PreferenceStore.getDefault().getBoolean("agree_protocol", false)) {
                BaiduMapInitializer.initializeMapSdk(MyApplication.sharedApp);
            }

        }

    }

    /**
     * Shows an info dialog with the pushed content only when some activity is current. If none is,
     * the event is dropped. The dialog's callback opens the watch message screen for the event's
     * IMEI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dialogEvent(DialogEvent dialogEvent) {
        Activity activity = AppUtils.getCurrentActivity();
        if (activity != null) {
            DialogUtils.showInfoDialog(AppUtils.getCurrentActivity(), getString(R.string.confirm_title), dialogEvent.getContent(), () -> openWatchMessage(dialogEvent));
        }


    }

    /**
     * Builds the dialog text from the event's topic code, then chooses the kind of dialog. Topics
     * 1 to 4 each have their own string resource. Any other topic, for example 0 or 5, keeps the
     * generic text formatted from type, scene and topic. Topic 1 gets a two-button dialog leading
     * to the review screen. Every other topic gets an info dialog leading to the watch message
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void familyMemberEvent(FamilyEvent familyEvent) {
        Activity activity = AppUtils.getCurrentActivity();

        String content = getString(R.string.family_dialog_msg_content, familyEvent.getType(), familyEvent.getScene(), familyEvent.getTopic());
        if (familyEvent.getTopic() == 1) {
            // The relationship label comes from the relation index, converted to an int, together
            // with the free-text relationship. For topic 1 the label is followed by phone and
            // name. Topic 2 uses the same arguments, and topic 3 uses the label and name only.
            content = getString(R.string.family_dialog_del_msg_content, AppHelper.getRelationshipName(this, AppUtils.parseIntSafe(familyEvent.getRelationIndex()), familyEvent.getRelationship()), familyEvent.getPhone(), familyEvent.getName());
        } else if (familyEvent.getTopic() == 2) {
            content = getString(R.string.family_dialog_join_msg_content, AppHelper.getRelationshipName(this, AppUtils.parseIntSafe(familyEvent.getRelationIndex()), familyEvent.getRelationship()), familyEvent.getPhone(), familyEvent.getName());
        } else if (familyEvent.getTopic() == 3) {
            content = getString(R.string.family_dialog_report_msg_content, AppHelper.getRelationshipName(this, AppUtils.parseIntSafe(familyEvent.getRelationIndex()), familyEvent.getRelationship()), familyEvent.getName());
        } else if (familyEvent.getTopic() == 4) {
            content = getString(R.string.family_dialog_update_msg_content);
        }
        String contentOk = content;
        if (familyEvent.getTopic() == 1) {
            String contentNo = String.format(getResources().getString(R.string.family_dialog_msg_content_no), familyEvent.getName(), familyEvent.getImei(), getString(R.string.family_dialog_msg_extra));
            // The two buttons use the "check" and "enter" labels. The callback passed here opens
            // the review-application screen for the same event.
            DialogUtils.showCustomButtonDialog(activity, getString(R.string.information_title), contentOk, getString(R.string.family_dialog_button_check), getString(R.string.str_enter), () -> openReviewApplication(activity, familyEvent));
        } else {
            DialogUtils.showInfoDialog(activity, getString(R.string.confirm_title), contentOk, () -> openWatchMessageFrom(familyEvent, activity));
        }


    }

    @SuppressLint("StringFormatMatches")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        Activity activity = AppUtils.getCurrentActivity();
        String action;

        // This lookup is synchronous, runs on the main thread, and runs for every type, including
        // types that never use deviceName.
        DeviceInfo deviceInfo = MyApplication.getAppComponent().getDataBase().getDeviceInfoDao().getById(msgEvent.getImei());
        String deviceName = deviceInfo != null ? deviceInfo.getName() : msgEvent.getName();
        String info;
        switch (msgEvent.getType()) {
            case "Recall":
                DialogUtils.showMessageDialog(activity, msgEvent.getContent());
                break;
            case "photograph":
                info = String.format("【%s】上传照片，是否前往查看", deviceName);
                // No prompt appears while TakePhotoActivity is already the current screen, so a
                // user who is viewing photos is not interrupted.
                if (!AppUtils.isCurrentActivity("TakePhotoActivity")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage(info);

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.putExtra("currentImei", msgEvent.getImei());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // NEW_TASK is added because startActivity here goes through the
                            // Application, not an Activity.
                            intent.setClass(sharedApp,
                                    TakePhotoActivity.class);
                            startActivity(intent);
                        }
                    });

                    // A null listener still closes the dialog, because AlertDialog buttons dismiss
                    // it by default.
                    builder.setNegativeButton("取消", null);

                    builder.create().show();
                }
                break;
            case "CostFlow":
                info = String.format("【%s】有新的话费流量查询消息，是否前往查看", deviceName);
                // Same pattern as the photo prompt. It is skipped while CheckTrafficActivity is
                // current, and confirming opens that screen for the event's IMEI.
                if (!AppUtils.isCurrentActivity("CheckTrafficActivity")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage(info);

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(sharedApp,
                                    CheckTrafficActivity.class);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("currentImei", msgEvent.getImei());
                            startActivity(intent);
                        }
                    });

                    builder.setNegativeButton("取消", null);

                    builder.create().show();
                }
                break;
            case "rail":
                action = msgEvent.getAction();
                String enterRailInfo = MyApplication.getAppContext().getResources().getString(R.string.alert_rail_enter_tips);
                String outgoingRailInfo = MyApplication.getAppContext().getResources().getString(R.string.alert_rail_outgoing_tips);
                // Only the action "enter" picks the entering text. Any other action value picks
                // the leaving text. Both are formatted with the device name and the rail name.
                info = action.equals("enter") ? String.format(enterRailInfo, deviceName, msgEvent.getRailName()) : String.format(outgoingRailInfo, deviceName, msgEvent.getRailName());
                if (msgEvent.isShowDialog()) {
                    // Confirming this alert stops the alert sound played through MyApplication.
                    DialogUtils.showCallbackDialog(activity, info, () -> handleRailAck());
                }
                break;
            case "sos":
                info = String.format("【%s】触发SOS", deviceName);
                DialogUtils.showCallbackDialog(activity, info, () -> handleSosAck());
                break;
            case "sms":
                DialogUtils.showMessageDialog(activity, String.format("【%s】收到短信", deviceName));
                break;
            case "lowBattery":
                // The percent sign is appended after formatting, outside the format string, so it
                // is not read as a format specifier. For example, a battery value of 15 makes the
                // text end in "15%" if the resource ends with the battery placeholder. This case
                // uses the event's name, not deviceName.
                info = String.format(getResources().getString(R.string.alert_low_battery_tips), msgEvent.getName(), msgEvent.getBattery()) + "%";
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showCallbackDialog(activity, info, () -> handleLowBatteryAck());
                }
                break;
            case "checkedResults":
                action = msgEvent.getAction();

                // This case shows nothing. It only logs the simple class name of the current
                // activity, or null.
                Logs.debugWithTag("WatchApplication", "getLastActivity:" + (activity != null ? activity.getClass().getSimpleName() : null));
                break;
            case "unbind":
                info = String.format(getResources().getString(R.string.alert_unbind_tips), msgEvent.getName(), msgEvent.getImei());
                if (msgEvent.isShowDialog()) {
                    // Confirming the unbind notice sends the user to a home screen chosen by how
                    // many devices remain locally.
                    DialogUtils.showCallbackDialog(activity, info, () -> openHomeScreen());
                }
                break;
            // 身份转移，通知用户
            case "identityTransfered":
                info = String.format(getResources().getString(R.string.identity_transfer_tips), deviceName);
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showMessageDialog(activity, info);
                }
                break;
            case "systemUpdate":
                info = msgEvent.getContent();
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showMessageDialog(activity, info);
                }
                break;
            // 申请超时，通知用户
            case "applicationOvertime":
                DeviceInfo deviceTimeout = MyApplication.getAppComponent().getDataBase().getDeviceInfoDao().getById(msgEvent.getImei());
                String apply_info_admin = getResources().getString(R.string.apply_overtime_admin_tips);
                String apply_info = getResources().getString(R.string.apply_overtime_tips);
                // With no local record, or a record whose identity is anything other than "admin",
                // the message names the event's name. Admins instead see the applicant's phone and
                // the device's stored name.
                if (deviceTimeout == null) {
                    info = String.format(apply_info, msgEvent.getName());
                } else {
                    if (deviceTimeout.getIdentity().equals("admin")) {
                        info = String.format(apply_info_admin, msgEvent.getPhone(), deviceTimeout.getName());
                    } else {
                        info = String.format(apply_info, msgEvent.getName());
                    }
                }

                if (msgEvent.isShowDialog()) {
                    DialogUtils.showMessageDialog(activity, info);
                }

                break;

            // 体温异常
            case "abnormalBodyTemperature":
                String temperatureInfo = String.format(MyApplication.getAppContext().getResources().getString(R.string.alert_temperature_abnormal), msgEvent.getName(), msgEvent.getData());
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showMessageDialog(activity, temperatureInfo);
                }


                break;
            // 心率异常
            case "abnormalHeartRate":
                String heartRateInfo = String.format(MyApplication.getAppContext().getResources().getString(R.string.alert_heart_rate_abnormal), msgEvent.getName(), msgEvent.getData());
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showMessageDialog(activity, heartRateInfo);
                }
                break;

            case "LoginOffLine":
                // The dialog cannot be dismissed by back or cancel. Both buttons do the same
                // thing: open the login screen with the loginOffLine flag. NEW_TASK with
                // CLEAR_TASK removes the app's existing activities from the task first.
                AlertDialog.Builder alterDialog = new AlertDialog.Builder(activity);
                alterDialog.setTitle("提示");
                alterDialog.setCancelable(false);
                alterDialog.setMessage("您的账号已在其他设备登录");
                alterDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent();
                        intent.putExtra("loginOffLine", true);
                        // The login screen is named by string: the package name followed by
                        // ".login.LoginActivity". That class must exist under that exact name for
                        // the launch to resolve.
                        intent.setClassName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName()
                                , MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName() + ".login.LoginActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        activity.startActivity(intent);
                    }
                });
                alterDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent();
                        intent.putExtra("loginOffLine", true);
                        intent.setClassName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName()
                                , MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName() + ".login.LoginActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        activity.startActivity(intent);
                    }
                });
                alterDialog.show();


                break;
            default:
                break;
        }
    }


    /**
     * Uses whichever activity is current when the button is pressed, which may differ from the one
     * current when the dialog was shown. No NEW_TASK flag is needed because it starts from an
     * Activity.
     */
    private static void openWatchMessage(DialogEvent dialogEvent) {
        Intent intent = new Intent(sharedApp,
                WatchMessageActivity.class);
        intent.putExtra("bind_imei", dialogEvent.getImei());
        AppUtils.getCurrentActivity().startActivity(intent);
    }

    /**
     * Passes along the application's IMEI, attention id, relation index as an int, relationship
     * text, phone, and message id, so the review screen can act on that one request.
     */
    private static void openReviewApplication(Activity activity, FamilyEvent familyEvent) {
        Intent intent = new Intent(activity,
                ReviewApplicationActivity.class);
        intent.putExtra("bind_imei", familyEvent.getImei());
        intent.putExtra("attention_id", familyEvent.getAttentionId());
        intent.putExtra("relationship_image_id", AppUtils.parseIntSafe(familyEvent.getRelationIndex()));
        intent.putExtra("relation_name", familyEvent.getRelationship());
        intent.putExtra("account_name", familyEvent.getPhone());
        intent.putExtra("msg_id", familyEvent.getMsgId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private static void openWatchMessageFrom(FamilyEvent familyEvent, Activity activity) {
        Intent intent = new Intent(sharedApp,
                WatchMessageActivity.class);
        intent.putExtra("bind_imei", familyEvent.getImei());
        activity.startActivity(intent);
    }

    /**
     * The low-battery, SOS and rail acknowledgements all do the same thing: stop the alert sound
     * held by MyApplication.
     */
    private static void handleLowBatteryAck() {
        MyApplication.getInstance().stopSound();
    }

    private static void handleSosAck() {
        MyApplication.getInstance().stopSound();
    }

    private static void handleRailAck() {
        MyApplication.getInstance().stopSound();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushRegTokenEvent(DeviceTokenEvent deviceTokenEvent) {
        UserInfo userInfo = MyApplication.getAppComponent().getUserManager().getUserInfo();
        if (PushConfig.enabled) {
            MyApplication.getAppComponent().getApiClient().baseUrl(ApiEndpoints.getBaseUrl()).build().create(ApiService.class).registerPushParam(userInfo.getOpenid(), deviceTokenEvent.alias, deviceTokenEvent.cid)
                    .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse>() {
                @Override
                public void showError(BaseResponse response) {
                    Logs.warnWithTag("WatchApplication", "reg push param failure:" + response);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    Logs.infoWithTag("WatchApplication", "reg push param success:" + response);
                }
            });
        } else {
            MyApplication.getAppComponent().getApiClient().baseUrl(ApiEndpoints.getBaseUrl()).build().create(ApiService.class).registerToken(userInfo.getOpenid(), deviceTokenEvent.alias, deviceTokenEvent.brand)
                    .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse>() {
                @Override
                public void showError(BaseResponse response) {
                    Logs.warnWithTag("WatchApplication", "token 注册失败");
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    Logs.infoWithTag("WatchApplication", "token 注册成功");
                }
            });
        }
        // Logged right after the request is subscribed, before any response arrives.
        Logs.warnWithTag("WatchApplication", "register cid/alias =" + deviceTokenEvent.alias + ", brand = " + deviceTokenEvent.brand);
    }

    /**
     * Chooses where to go after a device is unbound. If the local device list exists and is empty,
     * it opens the bank main screen and finishes the tracked activities. Otherwise the first
     * stored device becomes current, and MainActivity is launched only if it is not already the
     * current screen. For example, with three devices left while on a settings screen, device 0 is
     * selected, MainActivity starts and the other screens are finished.
     */
    private void openHomeScreen() {
        List<DeviceInfo> deviceInfoList = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getAll();

        if (deviceInfoList != null && deviceInfoList.isEmpty()) {
            Intent homeIntent = new Intent();
            homeIntent.setClassName(getPackageName(), getPackageName() + ".activities.bank_main.BankMainActivity");
            homeIntent.addCategory(Intent.CATEGORY_DEFAULT);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            // The new screen is requested before finishAll runs, so the task is not left without
            // an activity to show.
            ActivityStack.finishAll();
        } else {
            boolean hasMainActivity = AppUtils.isCurrentActivity("MainActivity");

            if (!hasMainActivity) {
                MyApplication.getAppComponent().getUserManager().setCurrentDevice(deviceInfoList.get(0));

                Intent homeIntent = new Intent();
                homeIntent.setClassName(getPackageName(), getPackageName() + ".activities.main.MainActivity");
                homeIntent.addCategory(Intent.CATEGORY_DEFAULT);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
                ActivityStack.finishAll();
            } else {
                // Already on MainActivity, so only the current device is switched and no new
                // screen is launched.
                MyApplication.getAppComponent().getUserManager().setCurrentDevice(deviceInfoList.get(0));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeCTA(UserAgreeCtaEvent userAgreeCtaEvent) {
        Logs.infoWithTag("WatchApplication", "init after user agree cta!");
        BaiduMapInitializer.initializeMapSdk(MyApplication.sharedApp);
        MyApplication.getInstance().initOaid();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onAgoraCallEvent(final AgoraCallEvent agoraCallEvent) {
        AppPackageProvider.prepare(MyApplication.getAppContext());
        MyApplication.getAppComponent().getUserManager().setVideoImei(agoraCallEvent.videoImei);
        Intent intent = new Intent();
        intent.setClass(MyApplication.sharedApp,
                VideoChatViewActivity.class);
        intent.putExtra("dis_height", agoraCallEvent.disHeight);
        intent.putExtra("dis_width", agoraCallEvent.disWidth);
        intent.putExtra("video_id", agoraCallEvent.videoId);
        intent.putExtra("limit_time", agoraCallEvent.limitTime);
        intent.putExtra("wait_time", agoraCallEvent.waitTime);
        intent.putExtra("video_imei", agoraCallEvent.videoImei);
        intent.putExtra("direction", VideoConstants.defaultDirection);
        intent.putExtra("channel_id", agoraCallEvent.channelID);
        intent.putExtra("call_state", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 收到百度通话事件后，打开视频通话界面
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onBaiduCallEvent(final BaiduCallEvent baiduCallEvent) {
        // Follows the same steps as the Agora handler. Instead of a channel id, it passes the
        // Baidu app id, token, room and user fields, so the call screen can tell the two kinds of
        // call apart by their extras.
        AppPackageProvider.prepare(MyApplication.getAppContext());
        MyApplication.getAppComponent().getUserManager().setVideoImei(baiduCallEvent.videoImei);

        Intent intent = new Intent();
        intent.setClass(MyApplication.sharedApp,
                VideoChatViewActivity.class);
        intent.putExtra("dis_height", baiduCallEvent.disHeight);
        intent.putExtra("dis_width", baiduCallEvent.disWidth);
        intent.putExtra("video_id", baiduCallEvent.videoId);
        intent.putExtra("limit_time", baiduCallEvent.limitTime);
        intent.putExtra("wait_time", baiduCallEvent.waitTime);
        intent.putExtra("video_imei", baiduCallEvent.videoImei);

        intent.putExtra("baidu_app_id", baiduCallEvent.appid);
        intent.putExtra("baidu_app_token", baiduCallEvent.token);
        intent.putExtra("direction", VideoConstants.defaultDirection);
        intent.putExtra("baidu_room_name", baiduCallEvent.roomid);

        intent.putExtra("baidu_user_id", baiduCallEvent.userid);
        intent.putExtra("baidu_user_name", baiduCallEvent.username);
        intent.putExtra("call_state", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleLostEvent(NamedValue namedValue) {
        if (namedValue.getName().equals("ble_lost_alarm")) {
            if (!BleLostAlarm.getInstance().isAlarming()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppUtils.getCurrentActivity());
                builder.setTitle(R.string.ble_lost_alarm_label);
                builder.setMessage(R.string.ble_lost_alarm_text);
                builder.setPositiveButton(R.string.str_enter, WatchApplication::stopBleLostAlarm)
                        .setCancelable(false);
                bleLostDialog = builder.create();
                // 以系统级窗口显示，使告警对话框在应用外也能弹出
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The window type is set before show(), while the window is being added.
                    // Overlay and system-alert windows need the draw-over-other-apps permission
                    // granted, or adding the window fails.
                    Objects.requireNonNull(bleLostDialog.getWindow()).setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    Objects.requireNonNull(bleLostDialog.getWindow()).setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                bleLostDialog.setCanceledOnTouchOutside(false);
                bleLostDialog.setCancelable(false);
                bleLostDialog.show();
                BleLostAlarm.getInstance().startAlarm();
            }
            // Logged for every matching event, whether or not a new dialog was shown.
            Logs.infoWithTag("WatchApplication", "===================收到告警信息===========================");
        }
    }

    /**
     * Has the DialogInterface.OnClickListener signature so it can be passed as a method reference.
     * It only stops the alarm; the button's default behaviour closes the dialog.
     */
    private static void stopBleLostAlarm(DialogInterface dialog, int which) {
        BleLostAlarm.getInstance().stopAlarm();
    }
}
