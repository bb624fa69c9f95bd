package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * The tag's connection states under BleManager's names: a disconnect the app did not ask for (the
 * link lost, a connect that timed out, the tag or the phone's Bluetooth ending it) is
 * onDeviceDisconnected, on which the app shows the tag lost and tries again; one the app asked for
 * is onDeviceDisconnectedWithReason.
 */
public interface ConnectionListener extends ConnectionObserver {
    void onConnectFailed(BluetoothDevice device, int reason);

    void onDeviceDisconnected(BluetoothDevice device);

    void onDeviceDisconnectedWithReason(BluetoothDevice device, int reason);

    @Override
    default void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
        onConnectFailed(device, reason);
    }

    @Override
    default void onDeviceDisconnecting(BluetoothDevice device) {
    }

    @Override
    default void onDeviceDisconnected(BluetoothDevice device, int reason) {
        if (reason == REASON_SUCCESS) {
            onDeviceDisconnectedWithReason(device, reason);
        } else {
            onDeviceDisconnected(device);
        }
    }
}
