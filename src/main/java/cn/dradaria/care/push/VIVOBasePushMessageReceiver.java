/*
 * Handles vivo push callbacks: notifications that arrive or are clicked are only logged. A
 * non-empty registration id is posted on EventBus as a DeviceTokenEvent carrying the device
 * manufacturer and the id, with no OAID, unlike the Getui path.
 */
package cn.dradaria.care.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.dradaria.common.utils.Logs;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.BasePushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

import unnamed.DeviceTokenEvent;

public class VIVOBasePushMessageReceiver extends BasePushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, UPSNotificationMessage msg) {
        Logs.debugWithTag("PushMessageReceiver", "VIVO:" + msg.getTitle() + ":" + msg.getContent());
        return false;
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Logs.errorWithTag("PushMessageReceiver", "VIVO:" + msg.toString());
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Logs.debugWithTag("PushMessageReceiver", "onReceiveRegId = " + regId);
        // TextUtils.isEmpty covers both null and the empty string, so neither one produces an
        // event.
        if (!TextUtils.isEmpty(regId)) {
            EventBus.getDefault().post(new DeviceTokenEvent(Build.MANUFACTURER, regId));
        }
    }

}
