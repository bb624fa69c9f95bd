package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.data.Data;

/** Told when a write to the tag has been sent. */
public abstract class WriteCallback implements DataSentCallback {
    @Override
    public void onDataSent(BluetoothDevice device, Data data) {
    }
}
