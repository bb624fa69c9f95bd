// Stand-in for the OPPO / HeyTap push SDK (not served by any registry): the service that the app
// extends and names in its manifest. The HeyTap service (HeytapPushManager, stand-in) starts it with
// a data message, which it hands to processMessage; that one's own handling prints which service
// took the message. Only the members the app calls.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    /** The extra of the intent that the HeyTap service starts this with. */
    public static final String EXTRA_CONTENT = "content";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DataMessage message = new DataMessage();
        message.setContent(intent.getStringExtra(EXTRA_CONTENT));
        processMessage(this, message);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage message) {
        System.out.println("[heytap] " + getClass().getSimpleName() + " took the data message: " + message.getContent());
    }
}
