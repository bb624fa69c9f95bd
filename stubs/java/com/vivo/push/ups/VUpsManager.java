// Stand-in for the vivo push SDK (not served by any registry), doing the vendor's push service's
// part on the phone: turnOnPush answers that push is on; registerToken answers with a token of this
// stand-in's own (one for the app, kept while it runs), and the service hands it to the app's
// receivers as their regId. transmit is the vendor's server sending a pass-through message to the
// registered app's receivers. Both answers come later on the main thread, as the service's do. Only
// the members the app calls, and transmit for the steps and tests that play the vendor.
package com.vivo.push.ups;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.sdk.BasePushMessageReceiver;

import java.util.UUID;

public class VUpsManager {
    /** The action of the intents that the service sends the app's receivers. */
    private static final String RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    private static final VUpsManager INSTANCE = new VUpsManager();
    private Context app;
    private String token;

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new CodeResult(0)));
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret,
            UPSRegisterCallback callback) {
        app = context.getApplicationContext();
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        System.out.println("[vivo] token " + token + " for " + app.getPackageName());
        String given = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new TokenResult(0, given)));
        send(BasePushMessageReceiver.EXTRA_REG_ID, token);
    }

    /** A pass-through message for the registered app; false when none registered. */
    public boolean transmit(String message) {
        if (token == null) {
            return false;
        }
        System.out.println("[vivo] pass-through message to " + token + ": " + message);
        send(BasePushMessageReceiver.EXTRA_MESSAGE, message);
        return true;
    }

    private void send(String extra, String value) {
        app.sendBroadcast(new Intent(RECEIVE).setPackage(app.getPackageName()).putExtra(extra, value));
    }
}
