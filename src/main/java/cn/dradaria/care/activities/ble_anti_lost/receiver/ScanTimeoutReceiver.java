/*
 * Passes each received scan-timeout broadcast on to an optional listener and then logs at error
 * level. The intent content is ignored, so the registration filter decides when it fires.
 */
package cn.dradaria.care.activities.ble_anti_lost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 蓝牙扫盘超时的广播
 */
public class ScanTimeoutReceiver extends BroadcastReceiver {
    private static final String TAG = ScanTimeoutReceiver.class.getSimpleName();
    private final ScanTimeoutListener listener;


    public ScanTimeoutReceiver(ScanTimeoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener supplied, the broadcast is still logged but has no other effect.
        if (listener != null) {
            listener.onTimeout();
        }
        Log.e(TAG,"ScanTimeout Receiver");
    }

    /**
     * Bluetooth scan timeout listening event
     * 蓝牙扫盘超时的监听事件
     */
    public interface ScanTimeoutListener {
        void onTimeout();
    }
}
