/*
 * Registers the device with one push service chosen by manufacturer and announces the resulting
 * device token on the EventBus as a DeviceTokenEvent. ZTE and nubia devices always use the app's
 * own channel. On other devices a PushConfig flag selects Getui; otherwise the manufacturer
 * selects Xiaomi, vivo, Huawei/Honor or OPPO/realme, and any other maker registers nothing. For
 * most channels the token arrives asynchronously, posted from SDK callbacks or a worker thread.
 * Incoming chat payloads are parsed by handleChatMessage and re-posted as events.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import cn.dradaria.care.push.nubia.PushComponent;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.igexin.sdk.PushManager;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.mqtt.event.SystemPushChatEvent;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.VUpsManager;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zx.sdk.api.ZXManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PushRegistrar {

    /**
     * OPPO reports every result through this one shared callback. Only a successful registration,
     * with code 0, posts a token event; all the other callbacks only log.
     */
    private static final ICallBackResultService oppoCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int responseCode, String registerID) {
            if (responseCode == 0) {
                // The token event pairs the manufacturer name with the OPPO registration id.
                EventBus.getDefault().post(new DeviceTokenEvent(Build.MANUFACTURER, registerID));
                Logs.debugWithTag("AllPushManager", "OPPO 注册成功 registerId:" + registerID);
            } else {
                // On failure the second argument is logged as the error message instead of being
                // used as an id.
                Logs.debugWithTag("AllPushManager", "OPPO 注册失败 code=" + responseCode + ",msg=" + registerID);
            }
        }

        @Override
        public void onUnRegister(int responseCode) {
            if (responseCode == 0) {
                Logs.debugWithTag("AllPushManager", "OPPO 注销成功 code=" + responseCode);
            } else {
                Logs.debugWithTag("AllPushManager", "OPPO 注销失败 code=" + responseCode);
            }
        }

        @Override
        public void onGetPushStatus(final int code, int status) {
            // The push status counts as normal only when both code and status are 0.
            if (code == 0 && status == 0) {
                Logs.debugWithTag("AllPushManager", "OPPO Push状态正常 code=" + code + ",status=" + status);
            } else {
                Logs.debugWithTag("AllPushManager", "OPPO Push状态错误 code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int code, final int status) {
            if (code == 0 && status == 0) {
                Logs.debugWithTag("AllPushManager", "OPPO 通知状态正常 code=" + code + ",status=" + status);
            } else {
                Logs.debugWithTag("AllPushManager", "OPPO 通知状态错误 code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onError(final int errorCode, final String message) {
            Logs.debugWithTag("AllPushManager", "OPPO onError code=" + errorCode + ",error:" + message);
        }

        @Override
        public void onSetPushTime(int responseCode, String result) {
            Logs.debugWithTag("AllPushManager", "OPPO SetPushTime code=" + responseCode + ",result:" + result);
        }
    };

    private static void initGetui(final Context context) {
        // Getui initialisation here posts no token event of its own.
        Logs.debugWithTag("AllPushManager", "initializing getui sdk..., version=" + ZXManager.getVersion());
        PushManager.getInstance().initialize(context);
    }

    private static void initHuawei(final Context context) {
        // getToken blocks, so it runs on a new thread, and the token event is posted from that
        // thread rather than the caller's.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = AppConfigStore.getInstance(context).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    Logs.debugWithTag("AllPushManager", "get token: " + token);

                    // An empty token posts nothing, and any exception, a failed token request
                    // included, is only logged.
                    if (!TextUtils.isEmpty(token)) {
                        EventBus.getDefault().post(new DeviceTokenEvent(Build.MANUFACTURER, token));
                    }
                } catch (Exception e) {
                    Logs.debugWithTag("AllPushManager", "Hua Wei get token failed, " + e);
                }
            }
        }.start();
    }

    private static void initOppo(final Context context) {
        HeytapPushManager.init(context, true);
        HeytapPushManager.register(context, "OPPO_APP_KEY", "OPPO_APPSECRET", oppoCallback);
        // Notification permission is requested straight after registration begins, without waiting
        // for the register callback.
        HeytapPushManager.requestNotificationPermission();
    }

    public static void register(final Context context) {
        String manufacturer = Build.MANUFACTURER;
        Logs.infoWithTag("AllPushManager", "Build.MANUFACTURER=" + manufacturer);
        // ZTE and nubia return early, so no other channel, Getui included, is ever set up on those
        // devices.
        if (manufacturer.equalsIgnoreCase("ZTE") || manufacturer.equalsIgnoreCase("nubia")) {
            initNubia(context);
            return;
        }
        // With Getui enabled, no vendor channel is initialised, whatever the manufacturer is.
        if (PushConfig.useGetui) {
            initGetui(context);
        } else {
            // Names are compared without regard to case. The checks are independent ifs, but a
            // single manufacturer string matches at most one of them.
            if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                initXiaomi(context);
            }
            if (manufacturer.equalsIgnoreCase("VIVO")) {
                initVivo(context);
            }
            if (manufacturer.equalsIgnoreCase("HUAWEI") || manufacturer.equalsIgnoreCase("HONOR")) {
                initHuawei(context);
            }
            if (manufacturer.equalsIgnoreCase("OPPO") || manufacturer.equalsIgnoreCase("realme")) {
                initOppo(context);
            }
        }
    }

    private static void initNubia(Context context) {
        // The nubia builder runs first, then the message component, and only then client
        // registration and the alias.
        new NubiaPushBuilder(context)
                .build();
        // The app's own channel hands each pushed message on like the other channels' receivers.
        new PushComponent(context, new PushReceiverListener() {
            @Override
            public void onMessagesReceived(List<PushMessage> messages) {
                for (PushMessage message : messages) {
                    handleChatMessage(message.getContent());
                }
            }
        }).build();
        // The device OAID serves as the alias and fills both identifiers of the token event. The
        // event is posted at once, with no asynchronous token to wait for.
        NubiaPushClient.INSTANCE.register(context);
        String oaid = MyApplication.getOaid();
        NubiaPushClient.INSTANCE.setAlias(context, oaid);
        Logs.infoWithTag("AllPushManager", "init nubia push, alias using oaid:" + oaid);
        EventBus.getDefault().post(new DeviceTokenEvent(Build.MANUFACTURER, oaid, oaid));
    }

    private static void initVivo(final Context context) {
        // Both calls start immediately and report through separate callbacks. Only a successful
        // registerToken posts a token event.
        VUpsManager.getInstance().turnOnPush(context, result -> onVivoInit(result));
        VUpsManager.getInstance().registerToken(context,
                "VIVO_APP_ID",
                "VIVO_APP_KEY",
                "VIVO_APPSECRET",
                result -> onVivoToken(result));
    }

    private static void initXiaomi(final Context context) {
        // Registration happens only in the main process, so extra app processes do not register
        // again, but the logger below is installed in every process.
        if (isMainProcess(context)) {
            MiPushClient.registerPush(context, "XM_APP_ID", "XM_APP_KEY");
        }
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("AllPushManager", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("AllPushManager", content);
            }
        });
    }

    private static void onVivoInit(CodeResult result) {
        if (result.getReturnCode() == 0) {
            Logs.debugWithTag("AllPushManager", ("VIVO 初始化成功"));
        } else {
            Logs.debugWithTag("AllPushManager", ("VIVO  初始化失败"));
        }
    }

    private static void onVivoToken(TokenResult result) {
        if (result.getReturnCode() == 0) {
            Logs.debugWithTag("AllPushManager", ("VIVO  注册成功 regID = " + result.getToken()));
            EventBus.getDefault().post(new DeviceTokenEvent(Build.MANUFACTURER, result.getToken()));
        } else {
            Logs.debugWithTag("AllPushManager", ("VIVO  注册失败"));
        }
    }

    /**
     * Parses a pushed JSON payload into a SystemPushChatEvent and does nothing for null or empty
     * strings. A GetCharNumber event is posted as soon as parsing succeeds, even if the chat event
     * itself is later withheld. Malformed JSON, or a payload whose message is null, throws inside
     * the try and is only logged as a non-chat message.
     */
    public static void handleChatMessage(final String chatMsgJson) {
        if (!TextUtils.isEmpty(chatMsgJson)) {
            try {
                SystemPushChatEvent chatMsgEvent = new Gson().fromJson(chatMsgJson, SystemPushChatEvent.class);
                Log.d("AllPushManager", "sendChatMessageEvent: devuser01");
                EventBus.getDefault().post(new GetCharNumber());
                Logs.debugWithTag("AllPushManager", "Send chat message = " + chatMsgEvent.getMessage().toString());
                // The chat screens list a message by its sender, so one without a sender is not posted.
                if (chatMsgEvent.getMessage().getSenderID() != null
                        && chatMsgEvent.getMessage().getSenderType() != null) {
                    EventBus.getDefault().post(chatMsgEvent);
                }
            } catch (Exception e) {
                Logs.debugWithTag("AllPushManager", "非聊天消息,消息分发失败");
            }
        }
    }

    /**
     * 判断是否是主进程
     */
    private static boolean isMainProcess(Context context) {
        // Finds this process by pid among the running processes and also requires its name to
        // equal the application's process name. A null or empty process list counts as not the
        // main process.
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = Process.myPid();
        if (runningAppProcesses == null || runningAppProcesses.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.pid == myPid && mainProcessName.equals(runningAppProcess.processName)) {
                return true;
            }
        }
        return false;
    }
}
