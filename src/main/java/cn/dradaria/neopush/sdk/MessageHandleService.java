/*
 * Drains a static queue of jobs, each pairing a PushMessageReceiver with the intent it received.
 * addJob fills the queue, and every onHandleIntent call polls until the queue is empty, so the
 * intent the service was started with is ignored and one start can work off several jobs. handle
 * reads message_type: type 0 becomes a PushMessage for both receive callbacks, while any other
 * type is turned into a command name by commandName, wrapped in a CommandResult and routed by that
 * name.
 */
package cn.dradaria.neopush.sdk;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.CommandResult;
import unnamed.NubiaLog;
import unnamed.PushMessage;

/**
 * Works off the RECEIVE_MESSAGE intents that the app's PushMessageReceiver queued, on a worker
 * thread: a pushed message goes to onMessageReceived and onMessagesReceived, the topic list of a
 * getTopics answer to onIdsReceived, a register_app answer to onRegisterResult and any other
 * command answer to onCommandResult.
 */
public class MessageHandleService extends IntentService {
    /**
     * The queue is static so jobs added before the service runs are still found, and concurrent
     * because addJob may run on any thread while polling happens on the IntentService worker
     * thread.
     */
    private static final ConcurrentLinkedQueue<MessageJob> JOBS = new ConcurrentLinkedQueue<>();

    public MessageHandleService() {
        super("MessageHandleService");
    }

    public static void addJob(MessageJob job) {
        // Null jobs are dropped here, since ConcurrentLinkedQueue rejects null elements.
        if (job != null) {
            JOBS.add(job);
        }
    }

    @Override
    protected void onHandleIntent(Intent ignored) {
        MessageJob job;
        while ((job = JOBS.poll()) != null) {
            try {
                handle(job.receiver, job.intent);
            } catch (RuntimeException e) {
                NubiaLog.logInfo("MessageHandleService handle=" + e.getMessage());
            }
        }
    }

    static void handle(PushMessageReceiver receiver, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing type reads as -1, which matches no case and becomes the command name "-1",
        // then goes to onCommandResult.
        int type = extras.getInt("message_type", -1);
        if (type == PushMessageHandler.MESSAGE_TYPE_PUSH) {
            PushMessage message = new PushMessage(extras.getLong("message_id"), extras.getString("title"),
                    extras.getString("description"), extras.getString("content"));
            receiver.onMessageReceived(message);
            receiver.onMessagesReceived(Collections.singletonList(message));
            return;
        }
        String command = commandName(type);
        // Only code 0 counts as success, and a missing code is -1, a failure. The message is the
        // "reason" extra when present, else the code as text: code 3 with no reason gives "3".
        int resultCode = extras.getInt("result_code", -1);
        CommandResult result = new CommandResult(command, resultCode == 0,
                extras.containsKey("reason") ? extras.getString("reason") : String.valueOf(resultCode));
        if ("getTopics".equals(command)) {
            String topics = extras.getString("topics");
            // A null or empty topics string gives an empty list, and "a,b" gives [a, b] in a
            // fixed-size list. The CommandResult built above is not passed on for getTopics.
            receiver.onIdsReceived(topics == null || topics.isEmpty()
                    ? new ArrayList<>() : Arrays.asList(topics.split(",")));
        } else if ("register_app".equals(command)) {
            receiver.onRegisterResult(result);
        } else {
            receiver.onCommandResult(result);
        }
    }

    /** The command names of the message types (the push server's answer packet types). */
    static String commandName(int messageType) {
        // The odd codes 13 to 25 name the known commands; any other code, for example 30, comes
        // back as its own digits "30".
        switch (messageType) {
            case 13:
                return "getTopics";
            case 15:
                return "set_topic";
            case 17:
                return "unset_topic";
            case 19:
                return "set_alias";
            case 21:
                return "register_app";
            case 23:
                return "unregister_app";
            case 25:
                return "active";
            default:
                return String.valueOf(messageType);
        }
    }

    /** One received intent and the receiver instance that got it. */
    public static class MessageJob {
        final PushMessageReceiver receiver;
        final Intent intent;

        public MessageJob(PushMessageReceiver receiver, Intent intent) {
            this.receiver = receiver;
            this.intent = intent;
        }
    }
}
