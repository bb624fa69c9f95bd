package cn.dradaria.care.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/**
 * The phone's Bluetooth, switched on or off as a person does in the system's settings: the adapter
 * passes through its turning state to the new one, and the system announces each state to the apps
 * (the receivers run, in that order, when the host next lets the main looper run).
 */
final class Bluetooth {
    private Bluetooth() {
    }

    static void turn(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.isEnabled() != on) {
            announce(adapter, on ? BluetoothAdapter.STATE_TURNING_ON : BluetoothAdapter.STATE_TURNING_OFF);
            announce(adapter, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        }
    }

    private static void announce(BluetoothAdapter adapter, int state) {
        int previous = adapter.getState();
        shadowOf(adapter).setState(state);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state).putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous));
    }
}
