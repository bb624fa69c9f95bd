// Stand-in for the Getui push SDK (com.igexin, not served by any registry). A plain stand-in for
// a push service: it keeps no connection to a vendor server, so no message ever arrives; only the
// members the app calls.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** Reports that a pass-through message was handled; false when the SDK was not started. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return initialized && taskId != null && messageId != null;
    }
}
