package cn.dradaria.care.activities.ble_anti_lost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import cn.dradaria.care.activities.ble_anti_lost.service.BleService;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.dorrelix.location.WatchLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

/** The Bluetooth anti-lost tag: its background service, a scan, unbinding, and its link-loss alarm. */
public class BleAntiLostTest extends AppTest {
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindAndSignIn() {
        WatchLogin.signIn(host, server);
    }

    @Test
    public void scanForTagsWithTheServiceRunning() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host.open(new Intent(app, BleAntiLostActivity.class));
        Intent service;
        do {
            service = shadowOf(app).getNextStartedService();
        } while (service != null && !BleService.class.getName().equals(service.getComponent().getClassName()));
        assertTrue(service != null);

        host.tap("scan_button");
        assertEquals(View.VISIBLE, host.find("scan_progress").getVisibility());
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void unbindTheTag() {
        PrefsHelper.putPreference(app, "bind_device", true);
        PrefsHelper.putPreference(app, "deviceName", "Tag");
        host.open(new Intent(app, BleAntiLostActivity.class));
        assertTrue(host.find("Tag") != null);

        host.tap("unbind_button");
        assertEquals(false, PrefsHelper.getPreference(app, "bind_device", true));
        assertEquals(null, host.find("Tag"));
    }

    @Test
    public void switchTheLinkLossAlarmOffWhileNotConnected() {
        host.open(new Intent(app, BleSettingsActivity.class).putExtra("BLUETOOTH_DEVICE_MAC", "11:22:33:44:55:66"));
        host.tap("status");

        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        assertEquals(false, PrefsHelper.getPreference(app, "11:22:33:44:55:66_ST", true));
    }
}
