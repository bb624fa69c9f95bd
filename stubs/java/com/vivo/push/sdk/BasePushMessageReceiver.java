// Stand-in for the vivo push SDK (not served by any registry): the receiver that the app extends
// and names in its manifest. It hands each intent of the vendor's service (VUpsManager, stand-in)
// to the matching callback: a regId to onReceiveRegId, a pass-through message to
// onTransmissionMessage, whose own handling prints which receiver took it. Only the members the app
// calls.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class BasePushMessageReceiver extends BroadcastReceiver {
    /** The extras of the intents that the vendor's service sends. */
    public static final String EXTRA_REG_ID = "reg_id";
    public static final String EXTRA_MESSAGE = "unvarnished_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_REG_ID)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
        }
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            UnvarnishedMessage message = new UnvarnishedMessage();
            message.setMessage(intent.getStringExtra(EXTRA_MESSAGE));
            onTransmissionMessage(context, message);
        }
    }

    /** Returns true when the app shows the notification itself. */
    public boolean onNotificationMessageArrived(Context context, UPSNotificationMessage msg) {
        return false;
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        System.out.println("[vivo] " + getClass().getSimpleName() + " took " + message);
    }
}
