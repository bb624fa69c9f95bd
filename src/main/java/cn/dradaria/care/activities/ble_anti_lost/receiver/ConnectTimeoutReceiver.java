/*
 * Forwards every broadcast it receives to an optional connect-timeout callback, then writes an
 * error-level log line. The intent's action and extras are never read, so the filter it is
 * registered with alone decides what counts as a timeout.
 */
package cn.dradaria.care.activities.ble_anti_lost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ConnectTimeoutReceiver extends BroadcastReceiver {
    private static final String TAG = ConnectTimeoutReceiver.class.getSimpleName();
    private final ConnectTimeoutListener listener;
    public ConnectTimeoutReceiver(ConnectTimeoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onTimeout();
        }
        Log.e(TAG,"ConnectTimeOut Receiver");
    }

    /**
     * 连接超时的监听事件
     */
    public interface ConnectTimeoutListener {
        void onTimeout();
    }
}
