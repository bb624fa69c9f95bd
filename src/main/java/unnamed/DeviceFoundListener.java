/*
 * Turns the BLE library's BeforeCallback into a device-found callback. When a request starts, its
 * BluetoothDevice is passed to onDeviceFound, so implementers write only that method.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.BeforeCallback;

public interface DeviceFoundListener extends BeforeCallback {
    /***
     * 发现了设备
     *
     * @param device 搜索到的设备
     */
    void onDeviceFound(BluetoothDevice device);

    @Override
    default void onRequestStarted(BluetoothDevice device) {
        onDeviceFound(device);
    }
}
