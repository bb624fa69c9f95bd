package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

/** Told by BleManager about the tag's connection and its data packets. */
public interface BleDataListener {
    void onConnecting(BluetoothDevice device);

    /** Connected at link level. */
    void onDeviceFound(BluetoothDevice device);

    /** Connected and its services are set up. */
    void onDeviceReady(BluetoothDevice device);

    void onDisconnect(BluetoothDevice device);

    /** A connect failed, or the app ended the link itself (a lost link is onDisconnect). */
    void onConnectFailed(BluetoothDevice device);

    void onDataReceived(byte[] data);

    void onDataListReceived(ArrayList<byte[]> data);
}
