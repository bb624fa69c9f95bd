/*
 * Stand-in for the Bluetooth anti-lost tag, an outside BLE device (its UUIDs are the app's,
 * unnamed/BleUuids). While it is near and not connected it advertises, about once a second, its
 * name and its data service 0xFFE0 to the phone's running scans. It takes the phone's connection
 * (one the phone asked for while it was away is taken once it comes near) and offers the services
 * the app looks up: 0xFFE0 with notify 0xFFE1 and write 0xFFE2, Immediate Alert 0x1802 and Link
 * Loss 0x1803 with their Alert Level 0x2A06. It prints each value the phone writes (ring, stop, the
 * link-loss level). Taken out of range, or when the phone's Bluetooth goes off, its link drops and
 * it alerts at its link-loss level. The phone's side is Robolectric's Bluetooth shadows; the tag
 * only answers.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothLeScanner;

import unnamed.BleUuids;

public final class AntiLostTag {
    private static final String NAME = "S3-Tag";
    private static final String ADDRESS = "C4:7C:8D:6A:10:01";
    /** The status a phone reports for a link whose peer stopped answering (HCI connection timeout). */
    private static final int LINK_SUPERVISION_TIMEOUT = 8;
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final BluetoothGattCharacteristic notify;
    private boolean near;
    private BluetoothGatt link;
    private int linkLossLevel;

    public AntiLostTag() {
        shadowOf(device).setName(NAME);
        BluetoothGattService data = service(BleUuids.SERVICE_UUID);
        notify = characteristic(data, BleUuids.NOTIFY_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        characteristic(data, BleUuids.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        characteristic(service(BleUuids.FIND_SERVICE_UUID), BleUuids.ALERT_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        characteristic(service(BleUuids.LINK_LOSS_SERVICE_UUID), BleUuids.ALERT_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE);
        shadowOf(device).setGattConnectionInterceptor(this::asked);
    }

    private BluetoothGattService service(UUID uuid) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        services.add(service);
        return service;
    }

    /** A characteristic of the tag; what the phone writes into it reaches {@link #written}. */
    private BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                written(this, value);
                return super.setValue(value);
            }
        };
        service.addCharacteristic(c);
        return c;
    }

    /** Brought near the phone: it advertises, and takes a connection the phone is still asking for. */
    public void near() {
        if (near) {
            return;
        }
        near = true;
        say("near the phone");
        List<BluetoothGatt> asked = shadowOf(device).getBluetoothGatts();
        if (!asked.isEmpty()) {
            accept(asked.get(asked.size() - 1));
        }
        tick();
    }

    /** Taken out of range: the link drops, as the phone's link supervision times out. */
    public void away() {
        near = false;
        handler.removeCallbacks(tick);
        check();
        if (link != null) {
            shadowOf(link).getGattCallback().onConnectionStateChange(link, LINK_SUPERVISION_TIMEOUT, BluetoothProfile.STATE_DISCONNECTED);
            lost();
        }
        say("out of range");
    }

    /** The phone opens a connection to the tag (BluetoothDevice.connectGatt). */
    private void asked(BluetoothGatt gatt) {
        for (BluetoothGattService service : services) {
            shadowOf(gatt).addDiscoverableService(service);
        }
        shadowOf(gatt).allowCharacteristicNotification(notify);
        handler.post(() -> accept(gatt));
    }

    private void accept(BluetoothGatt gatt) {
        check();
        if (near && link == null && adapter.isEnabled() && !shadowOf(gatt).isClosed() && !shadowOf(gatt).isConnected()) {
            link = gatt;
            shadowOf(gatt).notifyConnection(ADDRESS);
            say("connected to the phone");
        }
    }

    /** Notices a link whose phone side is gone: the phone's Bluetooth went off, or the app ended it. */
    private void check() {
        if (link != null && !adapter.isEnabled()) {
            lost();
        } else if (link != null && !shadowOf(link).isConnected()) {
            link = null;
            say("the phone ended the link");
        }
    }

    /** Once a second while near: notices an ended link, and advertises while unconnected. */
    private void tick() {
        check();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (link == null && scanner != null) {
            byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
            byte[] advertisement = new byte[9 + name.length];
            System.arraycopy(new byte[] {2, 0x01, 0x06, 3, 0x03, (byte) 0xe0, (byte) 0xff, (byte) (name.length + 1), 0x09}, 0,
                    advertisement, 0, 9);
            System.arraycopy(name, 0, advertisement, 9, name.length);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -55, SystemClock.elapsedRealtimeNanos());
            for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadowOf(scanner).getActiveScans())) {
                if (scan.scanCallback() != null
                        && (scan.scanFilters().isEmpty() || scan.scanFilters().stream().anyMatch(f -> f.matches(result)))) {
                    scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        }
        handler.postDelayed(tick, 1000);
    }

    private void lost() {
        link = null;
        say("link lost" + (linkLossLevel == 1 || linkLossLevel == 2 ? ": alerting (" + level(linkLossLevel) + ")" : ", no alert"));
    }

    private void written(BluetoothGattCharacteristic c, byte[] value) {
        UUID service = c.getService().getUuid();
        int level = value.length > 0 ? value[0] & 0xff : 0;
        if (service.equals(BleUuids.FIND_SERVICE_UUID)) {
            say("Immediate Alert level " + level + " (" + level(level) + "): " + (level == 1 || level == 2 ? "ringing" : "silent"));
        } else if (service.equals(BleUuids.LINK_LOSS_SERVICE_UUID)) {
            linkLossLevel = level;
            say("Link Loss alert level " + level + " (" + level(level) + ")");
        } else {
            StringBuilder hex = new StringBuilder();
            for (byte b : value) {
                hex.append(String.format("%02x", b));
            }
            say("data " + hex + " written to " + c.getUuid());
        }
    }

    private static String level(int level) {
        return level == 0 ? "no alert" : level == 1 ? "mild alert" : level == 2 ? "high alert" : "not an alert level";
    }

    private static void say(String what) {
        System.out.println("[tag " + NAME + " " + ADDRESS + "] " + what);
    }
}
