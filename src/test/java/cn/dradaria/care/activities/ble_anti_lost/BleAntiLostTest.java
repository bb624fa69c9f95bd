/*
 * Exercises the Bluetooth tag screens on Robolectric's shadow Bluetooth stack, with an account
 * signed in and a watch bound before each test. The tag's bound flag, name, MAC and per-MAC
 * settings are kept in PrefsHelper preferences. A connected tag is built by giving the app's own
 * GATT connection two discoverable services and then reporting it connected. Tests then write to
 * the tag, turn Bluetooth off or drop the link. Main-looper time is advanced to drive reconnect
 * delays and the lost alarm after three failed tries.
 */
package cn.dradaria.care.activities.ble_anti_lost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import cn.dradaria.care.activities.ble_anti_lost.service.BleService;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.BleLostAlarm;
import unnamed.BleUuids;
import unnamed.PrefsHelper;

/** The Bluetooth anti-lost tag: its background service, a scan, ringing, unbinding, and its alarms. */
public class BleAntiLostTest extends AppTest {
    /**
     * The tag's address; its setting keys are this MAC plus a suffix such as _ST or _URI.
     */
    private static final String MAC = "11:22:33:44:55:66";
    private Host host;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindAndSignIn() {
        // Every test starts signed in with a watch bound.
        host = Login.withWatch(server, "13900000001", "860000000000001");
    }

    @Test
    public void scanForTagsWithTheServiceRunning() {
        // Scanning needs the Bluetooth and location permissions granted and the adapter on before
        // the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host.open(new Intent(app, BleAntiLostActivity.class));
        Intent service;
        // Opening the screen may start other services too, so started services are drained in
        // order until BleService turns up or the queue returns null.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (service != null && !BleService.class.getName().equals(service.getComponent().getClassName()));
        assertTrue(service != null);

        host.tap("scan_button");
        assertEquals(View.VISIBLE, host.find("scan_progress").getVisibility());
        // A non-empty callback list on the LE scanner shows that a scan was actually started, not
        // just the spinner.
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void unbindTheTag() {
        // Marks a tag as bound and named before the screen reads its preferences.
        PrefsHelper.putPreference(app, "bind_device", true);
        PrefsHelper.putPreference(app, "deviceName", "Tag");
        host.open(new Intent(app, BleAntiLostActivity.class));
        assertTrue(host.find("Tag") != null);

        host.tap("unbind_button");
        // The default true makes this check meaningful: false can only come from the value the
        // unbind stored.
        assertEquals(false, PrefsHelper.getPreference(app, "bind_device", true));
        assertEquals(null, host.find("Tag"));
    }

    @Test
    public void switchTheLinkLossAlarmOffWhileNotConnected() {
        // BLUETOOTH_DEVICE_MAC selects which tag's settings the screen edits.
        host.open(new Intent(app, BleSettingsActivity.class).putExtra("BLUETOOTH_DEVICE_MAC", MAC));
        // With no connection, tapping status must toast and leave MAC_ST stored as false.
        host.tap("status");

        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        assertEquals(false, PrefsHelper.getPreference(app, MAC + "_ST", true));
    }

    @Test
    public void theAlarmsRingtoneIsPickedFromThePhone() {
        host.open(new Intent(app, BleSettingsActivity.class).putExtra("BLUETOOTH_DEVICE_MAC", MAC));
        host.tap("ringtone");
        // host.ringtone answers the ringtone picker; the phone's default ringtone URI must then be
        // stored under MAC_URI.
        host.ringtone();
        assertEquals(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString(),
                PrefsHelper.getPreference(app, MAC + "_URI", ""));
    }

    @Test
    public void playingWithNoDefaultRingtoneAsksForOne() {
        // With the default ringtone cleared, play finds no sound and must ask for a new one by
        // toast.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, null);
        host.open(new Intent(app, BleSettingsActivity.class).putExtra("BLUETOOTH_DEVICE_MAC", MAC));
        host.tap("play");
        assertEquals("该铃声不存在，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    /** A bound tag with Bluetooth on; the tag screen is open and the service started as the system would. */
    private BluetoothDevice boundTagWithServiceRunning() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrefsHelper.putPreference(app, "bind_device", true);
        PrefsHelper.putPreference(app, "mac", MAC);
        PrefsHelper.putPreference(app, "deviceName", "Tag");
        host.open(new Intent(app, BleAntiLostActivity.class));
        // Returns the shadow device whose GATT connections the tests inspect.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
    }

    /**
     * Builds a primary GATT service whose characteristics have every property and permission bit
     * set (0xff). Each characteristic also carries the standard client characteristic
     * configuration descriptor.
     */
    private static BluetoothGattService service(UUID uuid, UUID... characteristics) {
        BluetoothGattService s = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID c : characteristics) {
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(c, 0xff, 0xff);
            ch.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0xff));
            s.addCharacteristic(ch);
        }
        return s;
    }

    /** The tag answers the connection the app opened to it; the app sets it up and shows it connected. */
    private BluetoothGatt connect(BluetoothDevice tag) {
        // The first GATT is the connection the app opened when the screen started.
        BluetoothGatt gatt = shadowOf(tag).getBluetoothGatts().get(0);
        // Two services: the main one with the notify and write characteristics, and the find
        // service with the alert characteristic.
        shadowOf(gatt).addDiscoverableService(service(BleUuids.SERVICE_UUID, BleUuids.NOTIFY_CHARACTERISTIC_UUID, BleUuids.WRITE_CHARACTERISTIC_UUID));
        shadowOf(gatt).addDiscoverableService(service(BleUuids.FIND_SERVICE_UUID, BleUuids.ALERT_CHARACTERISTIC_UUID));
        // After the connection is reported, the app sets itself up and status_text must show the
        // connected text.
        shadowOf(tag).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        host.pump();
        assertEquals("连接成功", ((TextView) host.find("status_text")).getText().toString());
        return gatt;
    }

    @Test
    public void ringAndStopTheConnectedTagThenBluetoothGoesOff() {
        BluetoothGatt gatt = connect(boundTagWithServiceRunning());

        // Ring must write the single byte 1 to the tag, and stop must write 0; each write is
        // checked right after its tap.
        host.tap("ring_button");
        host.pump();
        assertArrayEquals(new byte[] {1}, shadowOf(gatt).getLatestWrittenBytes());
        host.tap("stop_ring_button");
        host.pump();
        assertArrayEquals(new byte[] {0}, shadowOf(gatt).getLatestWrittenBytes());

        // STATE_TURNING_OFF must close the GATT; the STATE_OFF broadcast after it must show the
        // disconnected text.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        host.pump();
        assertTrue(shadowOf(gatt).isClosed());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        host.pump();
        assertEquals("连接断开", ((TextView) host.find("status_text")).getText().toString());
    }

    @Test
    public void aConnectedTagGoingOutOfReachIsShownLostAndReconnected() {
        BluetoothDevice tag = boundTagWithServiceRunning();
        connect(tag);
        // the phone's link supervision times out (HCI status 8)
        shadowOf(tag).simulateGattConnectionChange(8, BluetoothProfile.STATE_DISCONNECTED);
        // idle runs only what is due now, so the disconnected text is checked before any reconnect
        // delay has passed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接断开", ((TextView) host.find("status_text")).getText().toString());

        // After 2 s a second GATT must exist, because the app opened a new connection to the same
        // tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, shadowOf(tag).getBluetoothGatts().size());
    }

    @Test
    public void aTagOutOfReachRaisesTheLostAlarmOnTheThirdTry() {
        BluetoothDevice tag = boundTagWithServiceRunning();
        // A chosen sound is stored under MAC_URI; the alarm must play this one.
        Uri chosen = Uri.parse("content://media/internal/audio/media/7");
        PrefsHelper.putPreference(app, MAC + "_URI", chosen.toString());
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Records the shadow of every MediaPlayer created from here on, to find the one the alarm
        // plays.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // Before each 17 s step the GATT count equals the try number and no dialog is up. For
        // example, 1 GATT at the start, 2 after 17 s and 3 after 34 s, when the alarm must be on.
        for (int tries = 1; tries < 3; tries++) {
            assertEquals(tries, shadowOf(tag).getBluetoothGatts().size());
            assertEquals(null, host.dialog());
            // Each try gives up after 15 s; 2 s later the next one starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
            host.pump();
        }
        assertEquals(3, shadowOf(tag).getBluetoothGatts().size());
        // BleLostAlarm is read through its shared instance right after the third try.
        assertTrue(BleLostAlarm.getInstance().isAlarming());
        // the sound chosen for the tag plays
        assertTrue(sounds.stream().anyMatch(s -> DataSource.toDataSource(app, chosen).equals(s.getDataSource())));
        // The alarm dialog's text must be on screen; pressing its positive button must stop the
        // alarm.
        assertTrue(host.screen(), host.screen().contains("Tag out of reach"));

        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump();
        assertFalse(BleLostAlarm.getInstance().isAlarming());
    }
}
