package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.FailCallback;

/** Told when a connect or disconnect request to the tag fails. */
public interface ConnectFailCallback extends FailCallback {
    void onConnectFailed(BluetoothDevice device, int reason);

    @Override
    default void onRequestFailed(BluetoothDevice device, int status) {
        onConnectFailed(device, status);
    }
}
