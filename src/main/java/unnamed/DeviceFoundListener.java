package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Callback for Bluetooth devices reported by a device search.
 */
public interface DeviceFoundListener {
    /***
     * 发现了设备
     *
     * @param device 搜索到的设备
     */
    void onDeviceFound(BluetoothDevice device);
}
