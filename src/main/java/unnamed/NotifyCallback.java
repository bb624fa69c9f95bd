/*
 * Base for tag notification callbacks: onDataReceived is empty here, so a subclass overrides it to
 * act on the data.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

/** Told when the tag notifies data. */
public abstract class NotifyCallback implements DataReceivedCallback {
    @Override
    public void onDataReceived(BluetoothDevice device, Data data) {
    }
}
