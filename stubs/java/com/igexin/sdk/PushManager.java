// Stand-in for the Getui push SDK (com.igexin, not served by any registry), doing the vendor's part
// on the phone: initialize starts the app's GTIntentService subclass that its manifest names and
// hands it a client id of this stand-in's own (one for the app, kept while it runs). deliver is the
// vendor's server sending a pass-through message to a client id: the app's service gets it with a
// task id and message id of its own, and the feedback that the app sends for it is printed. Only
// the members the app calls, and deliver for the steps and tests that play the vendor's server.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context app;
    private String clientId;
    /** The delivered messages whose feedback has not come yet: task id to message id. */
    private final Map<String, String> awaitingFeedback = new ConcurrentHashMap<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        app = context.getApplicationContext();
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        System.out.println("[getui] client id " + clientId + " for " + app.getPackageName());
        start(new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    /**
     * The vendor's server sends a pass-through message to the client id; false when no app started
     * here holds that id.
     */
    public boolean deliver(String toClientId, String payload) {
        if (app == null || !toClientId.equals(clientId)) {
            return false;
        }
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPkgName(app.getPackageName());
        message.setClientId(clientId);
        message.setTaskId(UUID.randomUUID().toString());
        message.setMessageId(UUID.randomUUID().toString());
        message.setPayload(payload.getBytes(StandardCharsets.UTF_8));
        awaitingFeedback.put(message.getTaskId(), message.getMessageId());
        System.out.println("[getui] pass-through message " + message.getMessageId() + " to " + clientId);
        start(new Intent().putExtra(GTIntentService.EXTRA_MESSAGE, message));
        return true;
    }

    /** Starts the app's service that extends GTIntentService, as its manifest names it. */
    private void start(Intent intent) {
        try {
            for (ServiceInfo s : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                if (GTIntentService.class.isAssignableFrom(Class.forName(s.name))) {
                    app.startService(intent.setClassName(app, s.name));
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[getui] the manifest names no service that extends GTIntentService");
    }

    /** Reports that a delivered message was handled; false for a task and message not delivered here. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        boolean delivered = taskId != null && messageId != null && awaitingFeedback.remove(taskId, messageId);
        if (delivered) {
            System.out.println("[getui] feedback for message " + messageId + ": action " + actionId);
        }
        return delivered;
    }
}
