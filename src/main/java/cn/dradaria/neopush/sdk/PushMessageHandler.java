package cn.dradaria.neopush.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.NubiaLog;

/**
 * The app's push message handler. The push service binds it to hand over pushed messages
 * (processMessage) and to read the SDK version, or starts it with a RECEIVE_MESSAGE intent
 * carrying a command result. Either way the message goes on to the app's own PushMessageReceiver
 * as a package-local RECEIVE_MESSAGE broadcast.
 */
public class PushMessageHandler extends Service {
    static final String ACTION_RECEIVE_MESSAGE = "cn.dradaria.neopush.RECEIVE_MESSAGE";
    /** message_type of a pushed message; command results use the command's own code. */
    static final int MESSAGE_TYPE_PUSH = 0;

    private final PushMessageBinder binder = new PushMessageBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            deliver(new Intent(ACTION_RECEIVE_MESSAGE).putExtras(intent));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    void processMessage(long messageId, int flag, int ruleId, String content, int error, String title,
            String description) {
        NubiaLog.logInfoTagged("pushflow", "PushMessageHandler processMessage id=" + messageId);
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.putExtra("message_type", MESSAGE_TYPE_PUSH);
        intent.putExtra("package_name", getPackageName());
        intent.putExtra("message_id", messageId);
        intent.putExtra("flag", flag);
        intent.putExtra("rule_id", ruleId);
        intent.putExtra("content", content);
        intent.putExtra("error", error);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
