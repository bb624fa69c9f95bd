// Stand-in for the OPPO / HeyTap push SDK (not served by any registry). A plain stand-in for a
// push service: no connection to a vendor server; only the members the app calls.
// Without the vendor's push service, register answers at once with a failure code.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** The vendor's code for "the push service is not available on this phone". */
    public static final int CODE_SERVICE_UNAVAILABLE = -2;
    private static boolean initialized;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static void register(Context context, String appKey, String appSecret,
            ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_SERVICE_UNAVAILABLE, initialized ? "push service unavailable" : "not initialized");
        }
    }

    public static void requestNotificationPermission() {
    }
}
