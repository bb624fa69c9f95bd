/*
 * Receives callbacks from vivo's open-client push receiver. Pass-through messages are handed to
 * the base class and then logged, and notification clicks are logged. Each non-empty registration
 * id is posted on EventBus as a DeviceTokenEvent with Build.MANUFACTURER, in the same way as
 * VIVOBasePushMessageReceiver does.
 */
package cn.dradaria.care.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.dradaria.common.utils.Logs;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

import unnamed.DeviceTokenEvent;

public class VIVOPushReceiver extends OpenClientPushMessageReceiver {
    private static final String TAG = VIVOPushReceiver.class.getSimpleName();

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        super.onTransmissionMessage(context, message);
        Logs.errorWithTag(TAG, "VIVO:" + message);
    }

    /**
     * 通知点击回调
     *
     * @param context 应用上下文
     * @param msg 消息内容(通知内容)
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Logs.errorWithTag(TAG, "VIVO:" + msg.toString());
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Logs.errorWithTag(TAG, "onReceiveRegId = " + regId);
        // A null or empty id is only logged, so subscribers receive events only for ids that have
        // content.
        if (!TextUtils.isEmpty(regId)) {
            EventBus.getDefault().post(new DeviceTokenEvent(Build.MANUFACTURER, regId));
        }
    }
}
