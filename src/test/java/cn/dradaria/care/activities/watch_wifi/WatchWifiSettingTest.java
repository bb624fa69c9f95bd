/*
 * Drives the watch Wi-Fi settings screen against the stub server under Robolectric. Each test
 * signs in with a bound watch, opens WatchWifiSettingActivity, types into its fields and then
 * reads what the server stored under the watch's "wifi" key-value entry. A save is triggered
 * either by tapping bodyLayout or by confirming the dialog that appears on back. The
 * nearby-network test feeds two sources in turn: first the phone's own Wi-Fi scan through the
 * WifiManager shadow, then networks the watch reports through server state. It checks that the
 * watch's list replaces the phone's scan in the picker.
 */
package cn.dradaria.care.activities.watch_wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The watch's Wi-Fi: a nearby network is picked, a short password is refused, a good one is saved on the server. */
public class WatchWifiSettingTest extends AppTest {
    /**
     * Used only by the first test; every other test here signs in with its own phone and IMEI
     * pair.
     */
    static final String PHONE = "13900000074", IMEI = "860000000000074";

    @Test
    public void wifiIsSavedOnlyWithAValidPassword() {
        Host host = Login.withWatch(server, PHONE, IMEI);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchWifiSettingActivity.class));
        // Gives the freshly opened screen 300 ms of looper time before its fields are typed into.
        host.pumpFor(300);
        host.type("ssid_edit", "HomeNet");
        host.type("password_edit", "1234");
        // Tapping bodyLayout submits the form; a four-character password is refused with a toast
        // and nothing is posted.
        host.tap("bodyLayout");
        assertEquals("请输入正确的WiFi密码", ShadowToast.getTextOfLatestToast());
        // Only requests whose text starts with POST count as a save, so a load request to the same
        // "wifi" path does not fail this check.
        assertEquals(0, server.received("wifi").stream().filter(r -> r.toString().startsWith("POST")).count());

        // Retyping replaces the password with eight characters, and the same submit tap now
        // succeeds.
        host.type("password_edit", "12345678");
        host.tap("bodyLayout");
        host.pumpFor(300);
        assertEquals("设备WiFi设置成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the network as "name" and "password" fields inside the watch's "wifi"
        // entry.
        assertEquals("HomeNet", server.state().watch(IMEI).kv("wifi").get("name").getAsString());
        assertEquals("12345678", server.state().watch(IMEI).kv("wifi").get("password").getAsString());
    }

    @Test
    public void aPasswordWithSpacesIsSavedAsTyped() {
        Host host = Login.withWatch(server, "13900000077", "860000000000077");
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchWifiSettingActivity.class));
        host.pumpFor(300);
        host.type("ssid_edit", "HomeNet");
        // Spaces inside the password must reach the server exactly as typed, neither trimmed nor
        // removed.
        host.type("password_edit", "my home 1234");
        host.tap("bodyLayout");
        host.pumpFor(300);
        assertEquals("my home 1234", server.state().watch("860000000000077").kv("wifi").get("password").getAsString());
    }

    @Test
    public void leavingWithAChangeAsksToSaveItAndOkSaves() {
        Host host = Login.withWatch(server, "13900000076", "860000000000076");
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchWifiSettingActivity.class));
        host.pumpFor(300);
        host.type("ssid_edit", "HomeNet");
        host.type("password_edit", "12345678");
        // Going back with unsaved input must raise a confirmation dialog instead of closing the
        // screen.
        host.back();
        assertTrue(host.screen(), host.screen().contains("Save changes?"));
        // Confirming saves through the same request as the submit tap, so the server entry is
        // checked rather than a toast.
        host.tap("OK");
        host.pumpFor(300);
        assertEquals("HomeNet", server.state().watch("860000000000076").kv("wifi").get("name").getAsString());
    }

    @Test
    public void nearbyNetworkIsPickedFromThePhoneScanOrTheWatchList() {
        String phone = "13900000075", imei = "860000000000075";
        Host host = Login.withWatch(server, phone, imei);
        // Android gives Wi-Fi scan results only to apps holding location permission, so both
        // location permissions are granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class))
                .setScanResults(Arrays.asList(network(""), network("CafeNet")));
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchWifiSettingActivity.class));
        host.pumpFor(300);
        host.tap("wifi_nearby_icon");
        host.pumpFor(300);
        // The nearby icon opens NearWifiActivity, which first shows the phone's own scan.
        assertTrue(host.screen(), host.current() instanceof NearWifiActivity);
        assertTrue(host.screen(), host.screen().contains("CafeNet"));

        // The watch reports two networks, one of them nameless, with signal levels of -50 and -40.
        server.state().watchWifi(imei, "aa:bb:cc:dd:ee:01", -50, "");
        server.state().watchWifi(imei, "aa:bb:cc:dd:ee:02", -40, "HomeNet");
        // The watch's list arrives asynchronously, so this polls at most 50 times for 100 ms each
        // (about five seconds); it never fails by itself and leaves that to the assertions below.
        for (int i = 0; i < 50 && !host.screen().contains("HomeNet"); i++) {
            host.pumpFor(100);
        }
        // Once the watch's list is shown, the phone's scan entry must be gone.
        assertFalse(host.screen(), host.screen().contains("CafeNet"));
        // Picking a network closes the picker and fills its SSID into the settings screen's field.
        host.tap("HomeNet");
        assertTrue(host.screen(), host.current() instanceof WatchWifiSettingActivity);
        assertEquals("HomeNet", ((EditText) host.find("ssid_edit")).getText().toString());
    }

    /**
     * Builds a bare ScanResult in which only the SSID is set; every other field keeps its default.
     */
    private static ScanResult network(String ssid) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        return r;
    }
}
