/*
 * Callback handing over a Bluetooth device with the Data it delivered.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.data.Data;

/**
 * 回调数据
 */
public interface BleDataCallback {
    void onDataReceived(BluetoothDevice device, Data data);
}
