/*
 * Adapts the library's request-completed callback so implementers receive each reported Bluetooth
 * device through onDeviceFound.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.SuccessCallback;

public interface BluetoothDeviceListener extends SuccessCallback {
    void onDeviceFound(BluetoothDevice device);

    @Override
    default void onRequestCompleted(BluetoothDevice device) {
        onDeviceFound(device);
    }
}
