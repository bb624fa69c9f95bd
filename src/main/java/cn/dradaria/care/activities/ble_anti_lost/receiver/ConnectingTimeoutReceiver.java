/*
 * Forwards every broadcast it receives to an optional connecting-timeout callback, then logs at
 * error level. The intent is not inspected, so the registering filter alone decides what triggers
 * it.
 */
package cn.dradaria.care.activities.ble_anti_lost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ConnectingTimeoutReceiver extends BroadcastReceiver {
    private static final String TAG = ConnectingTimeoutReceiver.class.getSimpleName();
    private final ConnectingTimeoutListener listener;

    public ConnectingTimeoutReceiver(ConnectingTimeoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener is tolerated, and the receiver then only logs.
        if (listener != null) {
            listener.onTimeout();
        }
        Log.e(TAG, "ConnectingTimeOut Alarm Receiver");
    }

    /**
     * 连接超时的监听事件
     */
    public interface ConnectingTimeoutListener {
        void onTimeout();
    }
}
