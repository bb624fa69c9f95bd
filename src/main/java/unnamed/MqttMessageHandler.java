/*
 * Turns each MQTT JSON payload into app reactions. onMqttMessageArrived reads it first as
 * MqttEvent for its type and IMEI, then parses it again into the class that type needs and passes
 * it to a chat handler, to handleDeviceEvent, or straight to EventBus. Most branches post to
 * EventBus when the foreground check passes and build a system notification otherwise.
 * handleDeviceEvent runs two switches: types that need no stored device are settled first, and the
 * rest need a DeviceInfo row for the IMEI. State is shared through deviceManager's current device
 * and user info, the Room tables and the application context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.tinychat.bean.TinyChatMessage;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.agoraevent.AgoraCallEvent;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceHeartRecord;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.DeviceTemperatureRecord;
import com.lk.baselibrary.dao.room.ChatGroupContactInfoDao;
import com.lk.baselibrary.dao.room.DeviceInfoDao;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.AddressBookEvent;
import com.lk.baselibrary.mqtt.event.BaiduCallEvent;
import com.lk.baselibrary.mqtt.event.ChatBaseEvent;
import com.lk.baselibrary.mqtt.event.ChatSingleEvent;
import com.lk.baselibrary.mqtt.event.DialogEvent;
import com.lk.baselibrary.mqtt.event.FamilyEvent;
import com.lk.baselibrary.mqtt.event.HeartRefreshEvent;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgBaseEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.NewChatMessageEvent;
import com.lk.baselibrary.mqtt.event.RefLocationTimeEvent;
import com.lk.baselibrary.mqtt.event.RejectEvent;
import com.lk.baselibrary.mqtt.event.SecurityGuardEvent;
import com.lk.baselibrary.mqtt.event.SmsEvent;
import com.lk.baselibrary.mqtt.event.SystemMessageEvent;
import com.lk.baselibrary.mqtt.event.TemperatureRefreshEvent;
import com.lk.baselibrary.mqtt.event.TinyChatEvent;
import com.lk.baselibrary.mqtt.event.WatchEvent;
import com.lk.baselibrary.mqtt.event.WiFiListEvent;
import com.lk.baselibrary.service.CountDownHeartService;
import com.lk.baselibrary.service.CountDownTempService;

import org.greenrobot.eventbus.EventBus;
import com.lk.baselibrary.mqtt.event.DeviceConfirmBindEvent;

import java.util.List;

/**
 * Routes incoming MQTT payloads by type. When the process is in the foreground the event goes to
 * EventBus; otherwise a system notification is shown.
 */
public class MqttMessageHandler {

    /**
     * Application context taken once in the constructor; it supplies resources, the package name
     * for the foreground check and the notification service, and it outlives any activity.
     */
    private Context context;
    /**
     * Supplies the signed-in user's openid and the current device's IMEI and group id that the
     * chat handlers match against. It also stores devices and changes the current device after
     * unbind and disband. The chat handlers call getCurrentDevice() and getUserInfo() without a
     * null check, so they expect both to be set.
     */
    private final DeviceInfoSource deviceManager;
    private final ChatGroupContactInfoDao chatGroupContactInfoDao;

    /**
     * The handler takes no other arguments; the context and the DAO come from the application
     * singleton and the MyDataBase singleton, so it can be built anywhere after the application
     * has started.
     */
    public MqttMessageHandler(DeviceInfoSource deviceManager) {
        this.deviceManager = deviceManager;
        context = MyApplication.getAppContext();
        chatGroupContactInfoDao = MyDataBase.getInstance (context).getChatGroupContactInfoDao ();
    }

    /**
     * Group chat message from the envelope's groupid. The message is dropped when its sender id
     * equals the user's openid. Otherwise it is delivered whole only when the group chat screen is
     * showing the current device's group; in every other case just an unread signal is posted.
     */
    private void handleChatGroupMessage(ChatBaseEvent event) {
        ChatMessage message = event.getMessage ();
        //是自己返回的消息不需要刷新
        Logs.debugWithTag("MqttEventbus", "chatGroupMessage:" + message);
        if (message.getSenderID ().equals (deviceManager.getUserInfo().getOpenid ())) {
            return;
        }
        // The group id lives on the envelope, not the message, so it is copied onto the message
        // before the bare ChatMessage is posted; subscribers get no other way to tell which group
        // it belongs to.
        message.setGroupid (event.getGroupid ());

        Logs.infoWithTag("MqttEventbus", "chatGroupMessage,推送次数:1");

        //判断是否在聊天界面
        if (AppUtils.isCurrentActivity("GroupChatActivity") && deviceManager.getCurrentDevice().getGroupid().equals(event.getGroupid())) {
            EventBus.getDefault().post(message);
        } else {
            EventBus.getDefault().post(new NewChatMessageEvent());
        }
    }

    /**
     * Handles voice/tiny chat for both single and group payloads; isSingle only changes the match
     * rule. Messages sent by the user themself are dropped. A match posts the TinyChatMessage so
     * the open screen can show it; a miss posts NewChatMessageEvent for the unread count.
     */
    private void handleTinyChatMessage(TinyChatEvent event, boolean isSingle) {
        TinyChatMessage message = event.getMessage ();
        Logs.debugWithTag("MqttEventbus", "chatMessage:" + message);
        //是自己返回的消息不需要刷新
        if (message.getSendID ().equals (deviceManager.getUserInfo().getOpenid ())) {
            return;
        }

        // Example: isSingle true, sendID "A", current IMEI "A", ChatActivity current, so isMatched
        // is true and the message is posted. With sendID "B" it is false. For groups, the
        // message's groupID must equal the current device's group id and ChatAllActivity must be
        // current.
        final boolean isMatched;

        if (isSingle) {
            isMatched = deviceManager.getCurrentDevice().getImei().equals(message.getSendID()) && AppUtils.isCurrentActivity("ChatActivity");
        }else{
            isMatched = deviceManager.getCurrentDevice().getGroupid().equals(message.getGroupID()) && AppUtils.isCurrentActivity("ChatAllActivity");
        }

        // The isCurrent value in this log comes from ActivityStack.isTop("ChatActivity"). It is
        // not part of isMatched, so it can differ from the check used above.
        Logs.debugWithTag("MqttEventbus", "isMatched=" + isMatched + ",deviceImei="+ deviceManager.getCurrentDevice().getImei()+ ",groupId=" + deviceManager.getCurrentDevice().getGroupid()+ ",isSingle="+ isSingle  + ",isCurrent="+ ActivityStack.isTop("ChatActivity"));
        if (isMatched) {
            EventBus.getDefault().post(message);
        } else {
            //未读消息计数
            EventBus.getDefault().post(new NewChatMessageEvent());
        }
    }

    /**
     * Single chat: unlike the tiny chat handler, this one matches the envelope's IMEI, not the
     * message sender, against the current device. The full message is posted only while
     * SingleChatActivity is current for that IMEI.
     */
    private void handleChatSingleMessage(ChatSingleEvent event) {
        ChatMessage message = event.getMessage ();
        Logs.debugWithTag("MqttEventbus", "chatSingleMessage:" + message);
        //是自己返回的消息不需要刷新
        if (message.getSenderID ().equals (deviceManager.getUserInfo().getOpenid ())) {
            return;
        }

        Logs.debugWithTag("MqttEventbus", "cache imei:" + deviceManager.getCurrentDevice().getImei() + ",mqtt imei:" + event.getImei() + ",last activity:" + AppUtils.getCurrentActivityName());
        // Either condition failing is enough. Another screen on top, or the right screen for a
        // different watch, both end in NewChatMessageEvent and return before the message is
        // posted.
        if (!AppUtils.isCurrentActivity ("SingleChatActivity") || !deviceManager.getCurrentDevice().getImei().equals(event.getImei())) {
            EventBus.getDefault().post(new NewChatMessageEvent ());
            return;
        }
        EventBus.getDefault().post(message);
    }

    /**
     * 显示系统通知栏
     */
    private void showNotification(int id, String title, String content, String imei) {
        // Builds a plain notification on channel "lksh". Tapping it fires an implicit MESSAGE
        // intent that carries the IMEI as "bind_imei". All callers in this class pass id 0, so
        // each new notification replaces the previous one, including SOS ones.
        Intent intent = new Intent();//创建Intent对象
        intent.putExtra("bind_imei", imei);
        intent.setAction("android.intent.action.MESSAGE");//为Intent设置动作
        intent.addCategory("android.intent.category.DEFAULT");//为Intent设置类别
        //通知管理器，负责发通知、清通知、获取通知运行状态等等一些通知相关的系统服务//创建NotificationManager系统通知管理对象
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are overwritten. A tap on any of them opens with the latest
        // "bind_imei". FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions
        // require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);//创建PendingIntent
        // The builder is configured here and built again at notify time. On versions before O,
        // setDefaults(DEFAULT_ALL) gives the platform's default sound, vibration and lights.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder (context, "lksh");
        notificationBuilder.setContentTitle(title)
                .setContentText(content)
                .setTicker(context.getString (R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_icon))
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis ())
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .build();
        // From Android O a notification needs an existing channel. Creating the channel with the
        // same id again on each call keeps any settings the user has changed and only updates its
        // name. Older versions skip channels and use the builder's own settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("lksh",
                    context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(id, notificationBuilder.build());
        } else {
            notificationManager.notify(id, notificationBuilder.build());
        }
    }

    /**
     * Shared route for the text-only messages. In the foreground a DialogEvent with the text and
     * IMEI is posted for a screen to show. In the background a notification with id 0 is shown
     * instead. GetCharNumber is posted in both cases after the branch.
     */
    private void showDialogOrNotification(String message, String imei) {
        if (ProcessUtils.isProcessForeground(context, context.getPackageName())) {
            DialogEvent msgEvent = new DialogEvent();
            msgEvent.setContent(message);
            msgEvent.setImei(imei);
            EventBus.getDefault().post(msgEvent);
        } else {
            showNotification(0, context.getString(R.string.notification_title), message, imei);
        }
        EventBus.getDefault().post(new GetCharNumber());
    }

    /**
     * Same as showNotification but with a sound from a raw resource and its own channel "lkshSos".
     * From O on, a channel's sound is fixed once the channel is created, so alert sounds need a
     * channel separate from the default one.
     */
    private void showSosNotification(int id, String title, String content, String imei, int rawId) {
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);

        Intent intent = new Intent();//创建Intent对象
        intent.putExtra("bind_imei", imei);
        intent.setAction("android.intent.action.MESSAGE");//为Intent设置动作
        intent.addCategory("android.intent.category.DEFAULT");//为Intent设置类别
        //通知管理器，负责发通知、清通知、获取通知运行状态等等一些通知相关的系统服务//创建NotificationManager系统通知管理对象
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);//创建PendingIntent
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder (context, "lkshSos");
        notificationBuilder.setContentTitle(title)
                .setContentText(content)
                .setTicker(context.getString (R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_icon))
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis ())
                .setAutoCancel(true)
                .setSound(sound)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("lkshSos",
                    context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});

            /**通知渠道的音频配置 **/
            AudioAttributes audioAttributes = new AudioAttributes
                    .Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)//该音频通道的用处
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)//音频类型
                    .build();
            // On O and later the channel's sound and audio attributes take effect and the
            // builder's setSound is ignored; the builder's sound is used only on the older branch.
            channel.setSound(sound, audioAttributes);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(id, notificationBuilder.build());
        } else {
            notificationManager.notify(id, notificationBuilder.build());
        }
    }

    /**
     * Handles the device message carried in an accountMessage envelope. Cases that return in the
     * first switch never touch the stored device. Cases that break, and unknown types, go on to a
     * second switch that needs a stored DeviceInfo row for the IMEI and prefixes text with its
     * name in 【】. The lint suppression covers the String.format calls on localized resources.
     */
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public void handleDeviceEvent(MsgEvent event) {
        Logs.debugWithTag("MqttEventbus", "event:" + event.toString());
        switch (event.getType()) {
            // Session ended elsewhere. The saved password is removed and the app logs out before
            // anyone is told, so whichever path runs, the user is already signed out.
            case "LoginOffLine":
                PreferenceStore.getInstance(MyApplication.getAppContext());
                PreferenceStore.remove("password");
                MyApplication.logout();
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    EventBus.getDefault().post(event);
                } else {
                    showNotification(0, context.getString(R.string.notification_title), context.getString(R.string.login_offline), event.getImei());
                }
                return;
            // Only a reject for the watch currently selected reaches the UI. A reject naming any
            // other IMEI is only logged.
            case "reject":
                if (event.getImei().equals(deviceManager.getCurrentDevice().getImei())) {
                    EventBus.getDefault().post(new RejectEvent());
                } else {
                    Logs.warnWithTag("MqttEventbus", "unknown reject message");
                }
                return;
            // Bind request result. In the foreground, showDialog is false when
            // WatchMessageActivity is current, because that screen lists the message itself. In
            // the background, action "agree" selects the agreed text and any other action the
            // rejected text, each formatted with the IMEI.
            case "checkedResults":
                String action = event.getAction();
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("WatchMessageActivity"));
                    EventBus.getDefault().post(event);
                } else {
                    String agreedFormat = context.getResources().getString(R.string.bind_request_agreed);
                    String rejectedFormat = context.getResources().getString(R.string.bind_request_rejected);
                    String message = action.equals("agree") ? String.format(agreedFormat, event.getImei()) : String.format(rejectedFormat, event.getImei());
                    // In the background the event is still handed to EventBus, with showDialog
                    // false, before the system notification is shown.
                    event.setShowDialog(false);
                    EventBus.getDefault().post(event);
                    showNotification(0, context.getString(R.string.notification_title), message, event.getImei());
                }
                return;
            // Passed on whatever the foreground state is, because the waiting screen needs the
            // answer even if nothing else shows it.
            case "bindConfirm":
                // The watch's answer to a bind request; WaitDeviceConfirmActivity waits for it.
                EventBus.getDefault().post(new DeviceConfirmBindEvent(event.getImei(), event.getOpenid(), event.getAction()));
                return;
            // Updates the stored permissions through deviceManager. An unknown IMEI is only
            // logged. This case breaks instead of returning, so it goes on to the second switch,
            // reaches its default, and ends with sb null and no notification.
            case "permissionsMsg":
                DeviceInfo dInfo = deviceManager.getDevice(event.getImei());
                if (dInfo != null) {
                    dInfo.setPermissions(event.getPermissions());
                    deviceManager.saveDevice(dInfo);
                } else {
                    Logs.infoWithTag("MqttEventbus", "unknown imei(" + event.getImei() + " for permissionsMsg");
                }
                break;
            case "identityTransfered":
                // The row is read through MyDataBase and written back through the application
                // component's database. The role becomes "admin" only if the row exists; the
                // foreground post or notification runs either way, with the text formatted from
                // the event's name.
                DeviceInfoDao deviceInfoDao = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao();
                DeviceInfo info = deviceInfoDao.getById(event.getImei());
                if (info != null) {
                    info.setIdentity("admin");
                    MyApplication.getAppComponent().getDataBase().getDeviceInfoDao().Update(info);
                }
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("WatchMessageActivity"));
                    EventBus.getDefault().post(event);
                } else {
                    String message = String.format(context.getResources().getString(R.string.identity_transferred), event.getName());
                    showNotification(0, context.getString(R.string.notification_title), message, event.getImei());
                }
                return;
            // In the background the content is wrapped in 【】 as the notification text; in the
            // foreground it goes to EventBus with the usual WatchMessageActivity dialog rule.
            case "systemUpdate":
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("WatchMessageActivity"));
                    EventBus.getDefault().post(event);
                } else {
                    showNotification(0, context.getString(R.string.notification_title), "【" + event.getContent() + "】", event.getImei());
                }
                return;
            // Wi-Fi lists and battery refreshes are posted whatever the foreground state is, and
            // no notification is ever shown for them.
            case "wifi":
                EventBus.getDefault().post(new WiFiListEvent(event.getWifi()));
                return;
            case "battery":
                EventBus.getDefault().post(new RefLocationTimeEvent(event.getImei()));
                return;
            // The stored row is read before the foreground check but only the background text uses
            // it. With no row, or a row whose identity is not "admin", the text uses the overtime
            // format with the event's name. For an admin row it uses the admin format with the
            // event's phone and the stored device name.
            case "applicationOvertime":
                deviceInfoDao = MyApplication.getAppComponent().getDataBase().getDeviceInfoDao();
                DeviceInfo storedDevice = deviceInfoDao.getById(event.getImei());
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("WatchMessageActivity"));
                    EventBus.getDefault().post(event);
                } else {
                    String adminOvertimeFormat = context.getResources().getString(R.string.application_overtime_admin);
                    String overtimeFormat = context.getResources().getString(R.string.application_overtime);
                    if (storedDevice == null) {
                        String message = String.format(overtimeFormat, event.getName());
                        showNotification(0, context.getString(R.string.notification_title), message, event.getImei());
                    } else {
                        if (storedDevice.getIdentity().equals("admin")) {
                            String message = String.format(adminOvertimeFormat, event.getPhone(), storedDevice.getName());
                            showNotification(0, context.getString(R.string.notification_title), message, event.getImei());
                        } else {
                            String message = String.format(overtimeFormat, event.getName());
                            showNotification(0, context.getString(R.string.notification_title), message, event.getImei());
                        }
                    }
                }
                return;
            default:
                break;
        }

        // Second stage for every type that broke out of the first switch. The IMEI must have a
        // stored row, or the event is dropped without a word. The prefix becomes, for example,
        // 【Grandpa】 for a device stored under that name.
        StringBuilder sb = new StringBuilder();
        DeviceInfoDao deviceInfoDao = MyApplication.getAppComponent().getDataBase().getDeviceInfoDao();
        DeviceInfo storedDevice = deviceInfoDao.getById(event.getImei());
        if (storedDevice == null) {
            return;
        }
        sb.append("【");
        sb.append(storedDevice.getName());
        sb.append("】");
        Logs.debugWithTag("MqttEventbus", "info:" + storedDevice);
        switch (event.getType()) {
            case "unbind":
                // The stored row goes first. The event is then handed to EventBus with showDialog
                // false before the current device changes. When no device is left the current
                // device becomes null; otherwise the first remaining row is saved.
                MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().delete(MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getById(event.getImei()));
                List<DeviceInfo> all = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getAll();
                event.setShowDialog(false);
                EventBus.getDefault().post(event);
                if (all == null || all.size() == 0) {
                    deviceManager.setCurrentDevice(null);
                } else {
                    deviceManager.saveDevice(all.get(0));
                }
                // In the foreground the same event is posted a second time, now with showDialog
                // true, after the current device has changed; subscribers therefore see it twice.
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(true);
                    EventBus.getDefault().post(event);
                } else {
                    // The notification text uses the event's name and IMEI, not the stored row,
                    // which the delete above has already removed. The list is read again after the
                    // delete to choose a branch.
                    deviceInfoDao = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao();
                    String unbindMessage = String.format(MyApplication.getAppContext().getResources().getString(R.string.device_unbound), event.getName(), event.getImei());
                    List<DeviceInfo> list = deviceInfoDao.getAll();
                    if (list == null || !list.isEmpty()) {
                        showNotification(0, context.getString(R.string.notification_title), unbindMessage, event.getImei());
                    } else {
                        if ( PreferenceStore.getDefault().getInt("LOGIN_TYPE", -1)==3) {
                            showNotification(0, context.getString(R.string.notification_title), unbindMessage, event.getImei());
                        }else{
                            showNotification(0, context.getString(R.string.notification_title), unbindMessage, event.getImei());
                        }
                    }
                }
                return;
            // Ignored while a call screen is already open, and only accepted when the call's
            // openid is the signed-in user's. video_type 1 and video_type 10 each post their own
            // call event type filled from the payload; any other type posts nothing.
            case "video":
                if (AppUtils.isCurrentActivity("VideoChatViewActivity")) {
                    Logs.warnWithTag("MqttEventbus", "already in video call");
                    return;
                }
                if (event.getOpenid().equals(deviceManager.getUserInfo().getOpenid())) {
                    int distinguishability_width = event.getDistinguishability_width();
                    int distinguishability_heiger = event.getDistinguishability_heiger();
                    String videoId = event.getVideo_id();
                    // Limit and wait times are cast to int before they are copied into the call
                    // event, so any fraction or value too large for an int is lost here.
                    int limitTime = (int) event.getLimit_time();
                    int waitTime = (int) event.getWait_time();
                    String imei = event.getImei();
                    String username = event.getUsername();
                    String deviceUserName = event.getDevice_username();
                    String password = event.getPassword();
                    String juphoonAppKey = event.getJuphoonAppKey();
                    if (event.getVideo_type() == 1) {
                        AgoraCallEvent callEvent = new AgoraCallEvent();
                        callEvent.appid = event.getAppid();
                        callEvent.channelID = event.getChannelID();
                        callEvent.limitTime = limitTime;
                        callEvent.waitTime = waitTime;
                        callEvent.disWidth = distinguishability_width;
                        callEvent.disHeight = distinguishability_heiger;
                        callEvent.videoImei = imei;
                        callEvent.videoId = videoId;
                        callEvent.deviceName = deviceUserName;
                        EventBus.getDefault().post(callEvent);
                    } else if (event.getVideo_type() == 10) {
                        BaiduCallEvent callEvent = new BaiduCallEvent();
                        callEvent.appid = event.getAppid();
                        callEvent.roomid = event.getRoomid();
                        callEvent.limitTime = limitTime;
                        callEvent.waitTime = waitTime;
                        callEvent.disWidth = distinguishability_width;
                        callEvent.disHeight = distinguishability_heiger;
                        callEvent.videoImei = imei;
                        callEvent.videoId = videoId;
                        callEvent.deviceName = deviceUserName;
                        callEvent.token = event.getToken();
                        callEvent.userid = event.getUserid();
                        callEvent.username = event.getUsername();
                        EventBus.getDefault().post(callEvent);
                    }
                }
                return;
            // In the background, NotificationHelper shows the content with id 10089, and a null
            // content becomes an empty string so the helper never receives null.
            case "Recall":
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    EventBus.getDefault().post(event);
                } else {
                    NotificationHelper.showNotification(MyApplication.getInstance().getApplicationContext(), 10089, event.getContent()==null?"":event.getContent());
                }
                return;
            // The prefix becomes 【name】上传照片 and serves as the notification text. In the background
            // an explicit intent names TakePhotoActivity and passes the IMEI as "currentImei", so
            // a tap opens that screen for this watch.
            case "photograph":
                sb.append("上传照片");
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    // The dialog is skipped when the photo screen itself is on top, because that
                    // screen already reacts to the event.
                    event.setShowDialog(!AppUtils.isCurrentActivity("TakePhotoActivity"));
                    EventBus.getDefault().post(event);
                } else {
                    Intent intent = new Intent();
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra("currentImei", event.getImei());
                    intent.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(), "cn.dradaria.care.activities.take_photo.TakePhotoActivity"));

                    NotificationHelper.showIntentNotification(MyApplication.getInstance().getApplicationContext().getApplicationContext(), 10087, sb.toString(), intent);
                }
                return;
            case "abnormalBodyTemperature":
                // The text is formatted from the stored name and the event's data before the
                // foreground check, though only the background notification uses it.
                String abnormalMessage = String.format(context.getResources().getString(R.string.abnormal_body_temperature), storedDevice.getName(), event.getData());
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("WatchMessageActivity"));
                    EventBus.getDefault().post(event);
                } else {
                    showNotification(0, context.getString(R.string.notification_title), abnormalMessage, event.getImei());
                }
                return;
            case "abnormalHeartRate":
                // Reuses abnormalMessage declared in the case above; Java switch cases share one
                // scope, so only the assignment is repeated here.
                abnormalMessage = String.format(context.getResources().getString(R.string.abnormal_heart_rate), storedDevice.getName(), event.getData());
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("WatchMessageActivity"));
                    EventBus.getDefault().post(event);
                } else {
                    showNotification(0, context.getString(R.string.notification_title), abnormalMessage, event.getImei());
                }
                return;
            // In the foreground the event is posted and the method returns. In the background the
            // case breaks with sb holding 【name】收到短信, which the tail below shows.
            case "sms":
                sb.append("收到短信");
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    EventBus.getDefault().post(event);
                    return;
                }
                break;
            // The refresh event is always posted first. Off the heart screens, the stored heart
            // record for this IMEI is deleted whether or not its timeout has passed, and
            // CountDownHeartService is stopped.
            case "upHeartRate":
                HeartRefreshEvent heartRefreshEvent = new HeartRefreshEvent();
                heartRefreshEvent.setRefresh(true);
                heartRefreshEvent.setImei(event.getImei());
                EventBus.getDefault().post(heartRefreshEvent);
                MyDataBase dataBase = MyDataBase.getInstance(MyApplication.getAppContext());
                if (!(AppUtils.isCurrentActivity("HeartDeticalActivity")||AppUtils.isCurrentActivity("MainActivity"))) {
                    //清除旧数据
                    DeviceHeartRecord deviceHeartRecord = dataBase.getDeviceHeartRecordDao().getById(event.getImei() );
                    if (deviceHeartRecord != null) {
                        if (deviceHeartRecord.getTimeOutMillions() <= System.currentTimeMillis()) {
                            //超时
                            dataBase.getDeviceHeartRecordDao().deleteByIMEI(event.getImei());
                        } else {
                            dataBase.getDeviceHeartRecordDao().deleteByIMEI(event.getImei());
                        }
                    }
                    //停止服务
                    Intent stopIntent = new Intent(MyApplication.getAppContext(), CountDownHeartService.class);
                    context.stopService(stopIntent);

                }
                return;
            // Same flow as upHeartRate but with temperature types: refresh posted, then off
            // TemperatureActivity and MainActivity the stored record is deleted and
            // CountDownTempService is stopped.
            case "upBodyTemperature":
                TemperatureRefreshEvent temperatureRefreshEvent = new TemperatureRefreshEvent();
                temperatureRefreshEvent.setImei(event.getImei());
                temperatureRefreshEvent.setRefresh(true);
                EventBus.getDefault().post(temperatureRefreshEvent);

                dataBase = MyDataBase.getInstance(MyApplication.getAppContext());
                if (!(AppUtils.isCurrentActivity("TemperatureActivity")||AppUtils.isCurrentActivity("MainActivity"))) {
                    //清除旧数据
                    DeviceTemperatureRecord deviceTemperatureRecord = dataBase.getDeviceTemperatureRecordDao().getById(event.getImei());
                    if (deviceTemperatureRecord != null) {
                        if (deviceTemperatureRecord.getTimeOutMillions() <= System.currentTimeMillis()) {
                            //超时
                            dataBase.getDeviceTemperatureRecordDao().deleteByIMEI(event.getImei());
                        } else {
                            dataBase.getDeviceTemperatureRecordDao().deleteByIMEI(event.getImei());
                        }
                    }
                    //停止服务
                    Intent stopIntent = new Intent(MyApplication.getAppContext(), CountDownTempService.class);
                    context.stopService(stopIntent);

                }
                return;
            // Foreground: the event is posted and an alert is played for type "sos". Background:
            // an alarm-sound notification with text 【name】触发SOS goes through the separate SOS
            // channel.
            case "sos":
                sb.append("触发SOS");
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    EventBus.getDefault().post(event);
                    MyApplication.getInstance().playAlert(MyApplication.getAppContext(), event.getType());
                } else {
                    showSosNotification(0, context.getString(R.string.notification_title), sb.toString(), event.getImei(), R.raw.alarm_sound);
                }
                return;
            case "lowBattery":
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("WatchMessageActivity"));
                    EventBus.getDefault().post(event);
                    MyApplication.getInstance().playAlert(MyApplication.getAppContext(), event.getType());
                } else {
                    // Example: a low_battery format filled with the event's name and battery 15
                    // gives that text followed by "%". The event's name is used here rather than
                    // the stored name.
                    String message = String.format(context.getResources().getString(R.string.low_battery), event.getName(), event.getBattery()) + "%";
                    sb.append(message);
                    showSosNotification(0, context.getString(R.string.notification_title), message, event.getImei(), R.raw.alarm_sound);
                }
                return;
            // Action "enter" selects the enter text and any other action the exit text, each with
            // the stored name and the fence name. The alert sound and the SOS channel are used as
            // for sos.
            case "rail":
                String enterFormat = context.getResources().getString(R.string.rail_enter);
                String exitFormat = context.getResources().getString(R.string.rail_exit);
                String action = event.getAction();
                String railMessage = action.equals("enter") ? String.format(enterFormat, storedDevice.getName(), event.getRailName()) : String.format(exitFormat, storedDevice.getName(), event.getRailName());
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("WatchMessageActivity"));
                    EventBus.getDefault().post(event);
                    MyApplication.getInstance().playAlert(MyApplication.getAppContext(), event.getType());
                } else {
                    showSosNotification(0, context.getString(R.string.notification_title), railMessage, event.getImei(), R.raw.alarm_sound);
                }
                return;
            // The Chinese text reports a received balance/data query SMS for the stored device. In
            // the background a tap opens CheckTrafficActivity with the IMEI as "currentImei".
            case "CostFlow":
                String costFlowMessage = "收到 " + storedDevice.getName() + " 的话费流量查询短信";
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    event.setShowDialog(!AppUtils.isCurrentActivity("CheckTrafficActivity"));
                    EventBus.getDefault().post(event);
                } else {
                    Intent trafficIntent = new Intent();
                    trafficIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    trafficIntent.putExtra("currentImei", event.getImei());
                    trafficIntent.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(), "cn.dradaria.care.activities.check_traffic.CheckTrafficActivity"));
                    NotificationHelper.showIntentNotification(MyApplication.getInstance().getApplicationContext().getApplicationContext(), 10089, costFlowMessage, trafficIntent);
                }
                return;
            // Setting sb to null makes the isEmpty check below return, so permissionsMsg and
            // unknown types end here without a notification.
            default:
                sb = null;
                break;
        }

        // TextUtils.isEmpty is true for null, so a null sb returns here. Only a background sms
        // reaches the call below.
        if (TextUtils.isEmpty(sb))
            return;

        // The id comes from the current time cast to int, which keeps the low 32 bits and can be
        // negative. Each sms therefore gets its own notification instead of replacing the last
        // one.
        NotificationHelper.showNotification(MyApplication.getAppContext(), (int) System.currentTimeMillis(), sb.toString());
    }

    /**
     * Entry point for a raw payload. It is parsed once for the type and IMEI, and each case parses
     * eventStr again into its own class. A payload that fails either parse is dropped; unknown
     * types are logged and ignored.
     */
    public void onMqttMessageArrived(String eventStr) {
        MqttEvent event = AppHelper.fromJson(eventStr, MqttEvent.class);
        if (event == null) {
            Logs.warnWithTag("MqttEventbus", "invalid mqtt message:" + eventStr);
            return;
        }
        Logs.warnWithTag("MqttEventbus", "messageArrived, 推送:" + event.toString());
        Logs.infoWithTag("MqttEventbus", "chatGroupMessage" + ", badge:" + event.getBadge() + ",eventStr:" + eventStr + ",event.getType():" + event.getType ());
        switch (event.getType()) {
            case "accountMessage":
                // The payload's message field holds a MsgEvent, which handleDeviceEvent routes by
                // its own type field.
                MsgBaseEvent baseEvent = AppHelper.fromJson(eventStr, MsgBaseEvent.class);
                if (baseEvent != null) {
                    handleDeviceEvent(baseEvent.getMessage());
                } else {
                    Logs.warnWithTag("MqttEventbus", "invalid video event:" + eventStr);
                }
                break;
            case "serviceMessage":
                SystemMessageEvent systemMessageEvent = AppHelper.fromJson(eventStr, SystemMessageEvent.class);
                if (systemMessageEvent != null) {
                    // The text is always built and passed on; the foreground check inside
                    // showDialogOrNotification decides between dialog and notification.
                    String message = AppHelper.buildSystemMessage(context, systemMessageEvent);

                    showDialogOrNotification(message, event.getImei());
                }
                break;
            case "addressBook":
                AddressBookEvent addressBookEvent = AppHelper.fromJson(eventStr, AddressBookEvent.class);
                if (addressBookEvent != null) {
                    String mes = AppHelper.buildAddressBookMessage(context, addressBookEvent);
                    // Only topic 3 is shown. Other topics are parsed and their text is built, but
                    // nothing is posted or shown for them.
                    if (addressBookEvent.getTopic() == 3) {
                        showDialogOrNotification(mes, event.getImei());
                    }
                }
                break;
            case "chatGroupMessage":
                ChatBaseEvent chatGroupEvent = AppHelper.fromJson(eventStr, ChatBaseEvent.class);
                if (chatGroupEvent != null) {
                    handleChatGroupMessage(chatGroupEvent);
                }
                break;
            // api_messageVoice uses the group rule and api_singleMessageVoice the single rule;
            // both payloads parse into the same TinyChatEvent.
            case "api_messageVoice":
                TinyChatEvent chatEvent = AppHelper.fromJson(eventStr, TinyChatEvent.class);
                if (chatEvent != null) {
                    handleTinyChatMessage(chatEvent, false);
                }
                break;
            case "api_singleMessageVoice":
                TinyChatEvent singleChatEvent = AppHelper.fromJson(eventStr, TinyChatEvent.class);
                if (singleChatEvent != null) {
                    handleTinyChatMessage(singleChatEvent, true);
                }
                break;
            case "singleGroupMessage":
                ChatSingleEvent chatSingleEvent = AppHelper.fromJson(eventStr, ChatSingleEvent.class);
                if (chatSingleEvent != null) {
                    handleChatSingleMessage(chatSingleEvent);
                }
                break;
            case "securityGuard":
                SecurityGuardEvent securityGuardEvent = AppHelper.fromJson(eventStr, SecurityGuardEvent.class);
                if (securityGuardEvent != null) {
                    String message = AppHelper.buildSecurityGuardMessage(context, securityGuardEvent);
                    showDialogOrNotification(message, event.getImei());
                }
                break;
            // This sms payload arrives directly, not inside an accountMessage, so it goes to the
            // dialog/notification route and never through handleDeviceEvent's sms case.
            case "sms":
                SmsEvent smsEvent = AppHelper.fromJson(eventStr, SmsEvent.class);
                if (smsEvent != null) {
                    String message = AppHelper.buildSmsMessage(context, smsEvent);
                    showDialogOrNotification(message, event.getImei());
                }
                break;
            // Both types share WatchEvent parsing. The text is shown for scene 6 with topic 3, for
            // scene 7 with any topic, and for scene 8 with topic 2. Example: scene 8 with topic 3
            // matches no branch and shows nothing.
            case "watchSetting":
            case "electricity":
                WatchEvent watchEvent = AppHelper.fromJson(eventStr, WatchEvent.class);
                if (watchEvent != null) {
                    String message = AppHelper.buildWatchMessage(context, watchEvent, eventStr);
                        if (watchEvent.getScene()==6 && watchEvent.getTopic() == 3){
                            showDialogOrNotification(message, event.getImei());
                        }else if (watchEvent.getScene()==7){
                            showDialogOrNotification(message, event.getImei());
                        }else if(watchEvent.getScene()==8 && watchEvent.getTopic() == 2){
                            showDialogOrNotification(message, event.getImei());
                        }

                    }
                break;
            // In the foreground the parsed FamilyEvent, not the MqttEvent, is posted. In the
            // background topic 1 replaces the built text with the phone/name format, topic 2 uses
            // the built text, and any other topic shows nothing.
            case "familyMember":
                FamilyEvent familyEvent = AppHelper.fromJson(eventStr, FamilyEvent.class);
                if (familyEvent != null) {
                    String mes = AppHelper.buildFamilyMessage(context, familyEvent);
                    if (ProcessUtils.isProcessForeground(context, context.getPackageName())) {
                        EventBus.getDefault().post(familyEvent);
                    } else if (familyEvent.getTopic() == 1){
                        String phoneFormat = context.getResources().getString(R.string.family_member_phone);
                        mes = String.format(phoneFormat, familyEvent.getPhone(),familyEvent.getName());
                        showNotification(0, context.getString(R.string.family_notification_title), mes, event.getImei());
                    }else if (familyEvent.getTopic() == 2){
                        showNotification(0, context.getString(R.string.family_notification_title), mes, event.getImei());
                    }

                }
                break;
            case "chatGroupDisband":
                // The stored row for the IMEI is deleted first, whoever disbanded the group.
                DeviceInfo info = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getById(event.getImei());
                // The row is gone already when an unbind (this user's own, or the watch's unbind
                // message) removed it.
                if (info != null) MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().delete(info);
                // When the operator is the signed-in user nothing more happens: that user started
                // the disband.
                if (!event.getOperator().equals(deviceManager.getUserInfo().getOpenid ())) {
                    if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                        EventBus.getDefault().post(event);
                    } else {
                        String message = String.format(context.getResources().getString(R.string.chat_group_disbanded), event.getName());
                        // The list is read after the delete above. A null list or one that still
                        // has devices only notifies. An empty list clears session state and then
                        // notifies: with LOGIN_TYPE 3 the saved account and password are removed,
                        // with any other value the user info is cleared as well.
                        List<DeviceInfo> list = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getAll();
                        if (list == null || !list.isEmpty()) {
                            showNotification(0, context.getString(R.string.notification_title), message, event.getImei());
                        } else {
                            if ( PreferenceStore.getDefault().getInt("LOGIN_TYPE", -1)==3) {
                                PreferenceStore.getInstance(MyApplication.getAppContext());
                                PreferenceStore.remove("account");
                                PreferenceStore.getInstance(MyApplication.getAppContext());
                                PreferenceStore.remove("password");

                                // no device is left to select
                                deviceManager.setCurrentDevice(null);
                                showNotification(0, context.getString(R.string.notification_title), message, event.getImei());

                            }else{
                                deviceManager.setCurrentDevice(null);
                                deviceManager.setUserInfo(null);
                                showNotification(0, context.getString(R.string.notification_title), message, event.getImei());


                            }

                        }
                    }
                }

                break;
            // Location updates go to EventBus as the plain MqttEvent, with no foreground check and
            // no notification.
            case "deviceNowLocation":
                EventBus.getDefault().post(event);
                break;
            case "chatGroupRemove":
                if (ProcessUtils.isProcessForeground(MyApplication.getAppContext(), context.getPackageName())) {
                    EventBus.getDefault().post(event);
                } else {
                    // The background text names both the device and the account from the envelope.
                    // In the foreground the event is posted as it is.
                    String message = String.format(context.getResources().getString (R.string.chat_group_removed), event.getDevice_name(), event.getAccount_name());
                    showNotification(0, context.getString(R.string.notification_title), message, event.getImei());
                }
                break;
            default:
                break;
        }
    }
}
