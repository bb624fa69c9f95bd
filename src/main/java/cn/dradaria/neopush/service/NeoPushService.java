/*
 * Runs as a sticky service where both onStartCommand and an internal receiver for the PING_TIMER
 * and MORNING_WAKEUP alarms feed handle, which dispatches on the intent action. register_app
 * records the app in the static APP_INFO map and sends a request over NeoPushSocketManager, and
 * show reports a displayed message. Heartbeat actions re-arm or stop the PingTimer alarm and send
 * pings, and command results go on to the named package's handler. lastSendTime, needSetDevice and
 * APP_INFO are static so other classes can reach them without a service instance.
 */
package cn.dradaria.neopush.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import cn.dradaria.neopush.commons.NeoPushSocketManager;
import cn.dradaria.neopush.timers.PingTimer;

import java.util.HashMap;

import unnamed.HeartBeatManager;
import unnamed.MessageRequest;
import unnamed.NubiaLog;
import unnamed.PingRequest;
import unnamed.RegisterAppRequest;

/**
 * The push channel's service. It takes the commands that the channel's parts start it with:
 * SEND_COMMAND (register_app, show), the heartbeat (BEAT_HEART_NORMAL, BEAT_HEART_RECONNECT,
 * BEAT_HEART_STOP, and the PING_TIMER / MORNING_WAKEUP alarms) and command results for an app
 * (CLICK_SDK_APP_BROADCAST), which it hands to that app's push message handler.
 */
public class NeoPushService extends Service {
    /** message_type of a "show" (message shown) report. */
    private static final int REQUEST_SHOW = 1;

    /**
     * Wall-clock millis of the last ping, register_app or show sent; volatile because it is
     * written in handle on the main thread and may be read from other threads.
     */
    private static volatile long lastSendTime;
    /**
     * Held for other parts of the channel through needSetDevice and setNeedSetDevice; this class
     * never changes it itself.
     */
    private static volatile boolean needSetDevice;
    /**
     * A plain HashMap with no locking, written only in sendCommand; getAppInfoMap hands out this
     * same instance.
     */
    private static final HashMap<String, Object> APP_INFO = new HashMap<>();

    private final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handle(intent);
        }
    };

    public static long getLastSendTime() {
        return lastSendTime;
    }

    public static boolean needSetDevice() {
        return needSetDevice;
    }

    public static void setNeedSetDevice(boolean need) {
        needSetDevice = need;
    }

    /**
     * What the service knows of the registered apps: per package its registration id, and under
     * "<package>_appid", "_appkey", "_alias", "_topics", "_SDK_Version" the rest.
     */
    public static HashMap<String, Object> getAppInfoMap() {
        return APP_INFO;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both alarm actions share one receiver and run through handle exactly like a start
        // command.
        IntentFilter filter = new IntentFilter("cn.dradaria.neopush.PING_TIMER");
        filter.addAction("cn.dradaria.neopush.MORNING_WAKEUP");
        // From API 33 a runtime-registered receiver must declare whether other apps may send to
        // it; RECEIVER_NOT_EXPORTED keeps these alarms app-local.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(alarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(alarmReceiver, filter);
        }
        PingTimer.INSTACE.startMorningCall(this);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; leaving it registered would leak the receiver
        // after the service is gone.
        unregisterReceiver(alarmReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handle(intent);
        }
        // START_STICKY makes the system restart a killed service with a null intent, which is why
        // a null intent is skipped above.
        return START_STICKY;
    }

    private void handle(Intent intent) {
        String action = intent.getAction();
        NubiaLog.logInfoTagged("pushflow", "NeoPushService " + action);
        // An intent without an action is logged and otherwise ignored.
        if (action == null) {
            return;
        }
        Context context = getApplicationContext();
        switch (action) {
            case "cn.dradaria.neopush.SEND_COMMAND":
                sendCommand(intent.getExtras());
                break;
            case "BEAT_HEART_NORMAL":
                // A pong or a new connection: the next ping waits for the alarm.
                if (HeartBeatManager.getInstance().isEnabled()) {
                    // A missing is_on_open extra reads as false, so the alarm receives true; only
                    // an explicit is_on_open of true passes false.
                    PingTimer.INSTACE.startPingAlarm(context, !intent.getBooleanExtra("is_on_open", false));
                }
                break;
            case "cn.dradaria.neopush.PING_TIMER":
            case "cn.dradaria.neopush.MORNING_WAKEUP":
                if (HeartBeatManager.getInstance().isEnabled()) {
                    // The send is stamped before the ping goes out, and the next alarm is then
                    // set, so pings repeat for as long as the heartbeat stays enabled.
                    lastSendTime = System.currentTimeMillis();
                    NeoPushSocketManager.INSTANCE.sendPing(new PingRequest());
                    PingTimer.INSTACE.startPingAlarm(context, !intent.getBooleanExtra("is_on_open", false));
                }
                break;
            case "BEAT_HEART_RECONNECT":
                NeoPushSocketManager.INSTANCE.reconnect(context);
                break;
            case "BEAT_HEART_STOP":
                PingTimer.INSTACE.stopPingAlarm(context);
                break;
            case "CLICK_SDK_APP_BROADCAST":
                forwardResult(intent);
                break;
            default:
                break;
        }
    }

    private void sendCommand(Bundle extras) {
        if (extras == null) {
            return;
        }
        String command = extras.getString("command");
        if ("register_app".equals(command)) {
            String packageName = extras.getString("package_name");
            String regId = extras.getString("reg_id");
            // The bare package key holds the registration id and the suffixed keys hold the rest;
            // a null package name stores under the key null and under "null_appid" and so on.
            APP_INFO.put(packageName, regId);
            APP_INFO.put(packageName + "_appid", extras.getString("appId"));
            APP_INFO.put(packageName + "_appkey", extras.getString("appKey"));
            APP_INFO.put(packageName + "_alias", extras.getString("alias"));
            APP_INFO.put(packageName + "_topics", extras.getString("topics"));
            // The SDK version comes from an int extra keyed by the package name itself, and is 0
            // when that extra is missing.
            APP_INFO.put(packageName + "_SDK_Version", extras.getInt(packageName, 0));
            lastSendTime = System.currentTimeMillis();
            NeoPushSocketManager.INSTANCE.sendMessage(getApplicationContext(), new RegisterAppRequest(
                    extras.getString("appId"), extras.getString("appKey"), packageName, regId,
                    extras.getString("alias"), extras.getString("topics")));
        } else if ("show".equals(command)) {
            long messageId = extras.getLong("message_id");
            // A missing message_id reads as 0, and then nothing is sent.
            if (messageId != 0) {
                lastSendTime = System.currentTimeMillis();
                NeoPushSocketManager.INSTANCE.sendMessage(getApplicationContext(),
                        new MessageRequest(REQUEST_SHOW, messageId));
            }
        }
    }

    private void forwardResult(Intent result) {
        String packageName = result.getStringExtra("package_name");
        // Without a package name there is no component to address, so the result is dropped.
        if (packageName == null) {
            return;
        }
        Intent intent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
        // The explicit component limits delivery to that one package's handler, which accepts the
        // RECEIVE_MESSAGE action in its onStartCommand.
        intent.setComponent(new ComponentName(packageName, "cn.dradaria.neopush.sdk.PushMessageHandler"));
        if (result.getExtras() != null) {
            intent.putExtras(result.getExtras());
        }
        try {
            // startService can throw, for example on background-start limits or a missing or
            // protected service, so the failure is logged instead of ending the service.
            startService(intent);
        } catch (RuntimeException e) {
            NubiaLog.logErrorTagged("NeoPushService", "forward to " + packageName + ": " + e.getMessage());
        }
    }
}
