/*
 * Watches posted notifications and asks the push component to show the message behind one that has
 * a nonzero message_id extra but lacks the show_on_notification_bar flag. The request is a
 * SEND_COMMAND service intent with command "show", sent to the component that PushDeviceUtils
 * resolves. Any failure is logged and swallowed.
 */
package cn.dradaria.neopush.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.NubiaLog;
import unnamed.PushDeviceUtils;

@SuppressLint("NewApi")
public class PushNotificationService extends NotificationListenerService {

    private static void requestShowMessage(Context context, long messageId) {
        Bundle extras = new Bundle();
        extras.putLong("message_id", messageId);
        sendShowCommand(context, extras);
    }

    /**
     * Builds the show command, copying the caller's extras after the fixed keys, so a command or
     * push_show key inside them would replace the fixed value.
     */
    private static void sendShowCommand(Context context, Bundle extras) {
        try {
            NubiaLog.logInfo("MessageHandleService sendShowMessage messageid="+extras.getLong("message_id"));
            Intent commandIntent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            commandIntent.setComponent(PushDeviceUtils.getPushComponent(context.getApplicationContext()));

            Bundle commandExtras = new Bundle();
            commandExtras.putString("command", "show");
            commandExtras.putString("push_show", "show");
            commandExtras.putAll(extras);

            commandIntent.putExtras(commandExtras);
            context.startService(commandIntent);
        } catch (Exception e) {
            NubiaLog.logInfo("MessageHandleService sendShowMessage failed messageid="+extras.getLong("message_id")+" "+e);
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onNotificationPosted(StatusBarNotification sbr) {
        super.onNotificationPosted(sbr);
        try {
            NubiaLog.logInfoTagged("pushtrace","receive Notification");
            Bundle extras = sbr.getNotification().extras;
            if (extras != null) {
                // Notifications already flagged for the notification bar are left alone.
                if (extras.getBoolean("show_on_notification_bar", false)) {
                    return;
                }
                NubiaLog.logInfoTagged("pushtrace","isAlready Notification false");
                // 0 is the default for a missing id and means there is no message to show.
                long id = extras.getLong("message_id", 0);
                NubiaLog.logInfoTagged("pushtrace","isAlready Notification false messageid:"+id);
                if (id != 0) {
                    requestShowMessage(getApplicationContext(), id);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
