package unnamed;

import cn.dradaria.care.bean.BluetoothDeviceEx;

/** Told by BleManager about tags found while scanning. */
public interface ScanCallback {
    void onDeviceFound(BluetoothDeviceEx device);

    void onScanFailed();
}
