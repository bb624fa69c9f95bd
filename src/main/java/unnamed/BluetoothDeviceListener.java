package unnamed;

import android.bluetooth.BluetoothDevice;

public interface BluetoothDeviceListener {
    /**
     * Receives one found Bluetooth device. The caller decides when and how often this is called.
     */
    void onDeviceFound(BluetoothDevice device);
}
