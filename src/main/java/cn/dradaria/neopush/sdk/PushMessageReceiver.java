/*
 * Base broadcast receiver for pass-through push messages. onReceive queues the intent as a job for
 * MessageHandleService and starts that service. Subclasses override the empty callbacks below to
 * get notices, messages, ids and command results.
 */
package cn.dradaria.neopush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import unnamed.CommandResult;
import unnamed.NubiaLog;
import unnamed.PushMessage;
import unnamed.PushNotice;

/**
 * 透传消息的Receiver， 在该类里面处理透传消息
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            NubiaLog.logInfoTagged("pushflow","PushMessageReceiver onReceive=" + context.getPackageName());
            if (intent != null && "cn.dradaria.neopush.RECEIVE_MESSAGE".equals(intent.getAction())) {
                NubiaLog.logInfoTagged("pushflow","PushMessageReceiver onReceive="+intent.getAction());
                // The job is queued before the service is started so that the service finds it
                // waiting.
                MessageHandleService.addJob(new MessageHandleService.MessageJob(this, intent));

                Intent saveIntent = new Intent(context, MessageHandleService.class);
                context.startService(saveIntent);
            }
        }catch (Exception e) {
            NubiaLog.logInfo("PushMessageReceiver onReceive="+e.getMessage());
        }
    }

    public void onNoticeReceived(PushNotice notice) {
    }

    public void onNoticeAcked(PushNotice notice) {
    }

    public void onMessageReceived(PushMessage message) {
    }

    public void onMessagesReceived(List<PushMessage> messages) {
    }

    public void onIdsReceived(List<String> ids) {
    }

    public void onCommandResult(CommandResult result) {
    }

    public void onRegisterResult(CommandResult result) {
    }
}
