package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * The tag's connection states under BleManager's names: a disconnect asked for by the app is
 * onDeviceDisconnected, any other one (link loss, timeout ...) onDeviceDisconnectedWithReason.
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
            onDeviceDisconnected(device);
        } else {
            onDeviceDisconnectedWithReason(device, reason);
        }
    }
}
