// Stand-in for the OPPO / HeyTap push SDK (not served by any registry), doing the HeyTap push
// service's part on the phone: register answers, later on the main thread, with a register id of
// this stand-in's own (one for the app, kept while it runs), or with a failure when init has not
// been called. sendDataMessage is the vendor's server sending a data message to the registered
// app: the service starts the app's services that take it (their manifest's actions) with it. Only
// the members the app calls, and sendDataMessage for the steps and tests that play the vendor.
package com.heytap.msp.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.service.DataMessageCallbackService;

import java.util.UUID;

public class HeytapPushManager {
    /** The vendor's code for "register was called before init". */
    public static final int CODE_NOT_INITIALIZED = -2;
    /** The actions with which the service starts the app's data message services. */
    private static final String[] DATA_MESSAGE_ACTIONS = {
            "com.heytap.msp.push.RECEIVE_MCS_MESSAGE", "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE"};
    private static Context app;
    private static String registerId;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        app = context.getApplicationContext();
    }

    public static void register(Context context, String appKey, String appSecret,
            ICallBackResultService callback) {
        if (app == null) {
            callback.onRegister(CODE_NOT_INITIALIZED, "not initialized");
            return;
        }
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
        }
        System.out.println("[heytap] register id " + registerId + " for " + app.getPackageName());
        String given = registerId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, given));
    }

    public static void requestNotificationPermission() {
    }

    /** A data message with that content for the registered app; false when none registered. */
    public static boolean sendDataMessage(String content) {
        if (registerId == null) {
            return false;
        }
        System.out.println("[heytap] data message to " + registerId + ": " + content);
        for (String action : DATA_MESSAGE_ACTIONS) {
            Intent intent = new Intent(action).setPackage(app.getPackageName());
            for (ResolveInfo service : app.getPackageManager().queryIntentServices(intent, 0)) {
                app.startService(new Intent(intent).setClassName(app, service.serviceInfo.name)
                        .putExtra(DataMessageCallbackService.EXTRA_CONTENT, content));
            }
        }
        return true;
    }
}
