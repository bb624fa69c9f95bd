// Stand-in for the Xiaomi MiPush SDK (not served by any registry), doing the MiPush service's part
// on the phone: registerPush answers with a register result that carries a regId of this stand-in's
// own (one for the app, kept while it runs), broadcast to the app's PushMessageReceiver as the
// service does. arrive is the vendor's server sending a notification message to the registered app
// (the receiver gets it as MESSAGE_ARRIVED), click the tap on the last one that arrived. Only the
// members the app calls, and arrive and click for the steps and tests that play the vendor.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    /** The intents that the MiPush service sends the app's receiver, and their extra. */
    static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    static final String EXTRA_MESSAGE = "message";
    private static Context app;
    private static String regId;
    /** The notification shown last, until it is tapped. */
    private static MiPushMessage shown;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        app = context.getApplicationContext();
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        System.out.println("[mipush] regId " + regId + " for " + app.getPackageName());
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand("register");
        result.setResultCode(0);
        result.setCommandArguments(Collections.singletonList(regId));
        send(RECEIVE_MESSAGE, result);
    }

    /** A notification message with that content arrives for the registered app; false when none registered. */
    public static boolean arrive(String content) {
        if (regId == null) {
            return false;
        }
        shown = new MiPushMessage();
        shown.setContent(content);
        System.out.println("[mipush] notification message to " + regId + ": " + content);
        send(MESSAGE_ARRIVED, shown);
        return true;
    }

    /** The person taps the notification that arrived last; false when none is shown. */
    public static boolean click() {
        if (shown == null) {
            return false;
        }
        System.out.println("[mipush] notification tapped: " + shown.getContent());
        send(RECEIVE_MESSAGE, shown);
        shown = null;
        return true;
    }

    private static void send(String action, Serializable message) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(EXTRA_MESSAGE, message));
    }
}
