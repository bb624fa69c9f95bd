/*
 * Handles callbacks from the push SDK. Pass-through and arrived notification messages are logged,
 * and the content of an arrived notification goes to PushRegistrar.handleChatMessage. A clicked
 * notification opens MainActivity. Registration results are stored in the regId field.
 * onReceiveRegisterResult then posts a non-empty regId on the default EventBus as a
 * DeviceTokenEvent paired with the device manufacturer, so subscribers receive the token only when
 * this instance holds one.
 */
package cn.dradaria.care.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.common.utils.Logs;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DeviceTokenEvent;
import unnamed.PushRegistrar;

public class XMPushReceiver extends PushMessageReceiver {

    private static final String TAG = XMPushReceiver.class.getSimpleName();

    /**
     * Registration id from the last "register" result with code 0 seen by this instance; it stays
     * null until then, and a failed result leaves any earlier value in place.
     */
    private String regId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            message.getUserAccount();
        } else if (!TextUtils.isEmpty(message.getTitle())) {
            message.getTitle();
        }
        Logs.debugWithTag(TAG, "XM Pass Through Message= " + message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            message.getUserAccount();
        }

        Intent intent = new Intent(context, MainActivity.class);
        // The receiver's context is not an Activity, and Android refuses to start an activity from
        // such a context unless FLAG_ACTIVITY_NEW_TASK is set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            message.getUserAccount();
        }
        // Only the content string is forwarded; topic, alias and account are not passed on.
        PushRegistrar.handleChatMessage(message.getContent());
        Logs.debugWithTag(TAG, "XM Notification Message= " + message);

    }


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Yields null when the argument list is null or empty; for "register" the first argument
        // carries the registration id.
        String cmdArg1 = (arguments != null && arguments.size() > 0 ? arguments.get(0) : null);
        String cmdArg2 = (arguments != null && arguments.size() > 1 ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 means success; any other code keeps the previous regId.
            if (message.getResultCode() == 0L) {
                this.regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            message.getResultCode();
        } else if ("unset-alias".equals(command)) {
            message.getResultCode();
        } else if ("subscribe-topic".equals(command)) {
            message.getResultCode();
        } else if ("unsubscibe-topic".equals(command)) {
            message.getResultCode();
        } else if ("accept-time".equals(command)) {
            message.getResultCode();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = (arguments != null && arguments.size() > 0 ? arguments.get(0) : null);
        String cmdArg2 = (arguments != null && arguments.size() > 1 ? arguments.get(1) : null);
        // Same parsing as onCommandResult, so either callback can set regId.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                regId = cmdArg1;
            }
        }
        Logs.debugWithTag(TAG, "XM regId = " + regId);
        // Nothing is posted when no id is held; for example, a failed first registration logs "XM
        // regId = null" and sends no event.
        if (!TextUtils.isEmpty(regId)) {
            // Publish the registration id together with the device manufacturer
            EventBus.getDefault().post(new DeviceTokenEvent(android.os.Build.MANUFACTURER , regId));
        }

    }
}
