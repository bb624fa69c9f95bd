/*
 * Drives the watch app-control screens through a signed-in Host against the test server. Each test
 * installs an app on a watch in the server state, opens a list or manager screen, taps, and pumps
 * the main looper. It then checks either the server-side JSON record of the app or the requests
 * the server received.
 */
package cn.dradaria.care.activities.app_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.activities.morefunction.AppManagerActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The watch's apps: one is switched off from the list or from the app manager. */
public class AppControlTest extends AppTest {
    /**
     * Each phone and IMEI pair is used by exactly one test below.
     */
    static final String PHONE = "13900000080", IMEI = "860000000000080", PHONE2 = "13900000084", IMEI2 = "860000000000084",
            PHONE3 = "13900000085", IMEI3 = "860000000000085", PHONE4 = "13900000086", IMEI4 = "860000000000086";

    /** Signs in with a watch bound to phone and opens screen on its apps. */
    private static Host open(String phone, String imei, Class<?> screen) {
        // Callers install their app in the server state before this runs, so the app is already
        // there when the screen first loads.
        Host host = Login.withWatch(server, phone, imei);
        host.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        // Gives the screen 300 ms of pumped time to load before callers read or tap it.
        host.pumpFor(300);
        return host;
    }

    @Test
    public void appIsSwitchedOff() {
        // The returned record is read again after the tap, so the assertion relies on the server
        // updating this same object.
        JsonObject app = server.state().installApp(IMEI, "com.watch.game", "Game");
        Host host = open(PHONE, IMEI, AppControlListActivity.class);
        assertTrue(host.screen().contains("Game"));
        host.tap("app_switch");
        host.pumpFor(300);
        assertEquals("0", app.get("status").getAsString());
        // Keeps only POST requests to app_manager, takes the last one (reduce always keeps b, the
        // later element) and checks the package it carried.
        assertEquals("com.watch.game", server.received("app_manager").stream().filter(r -> r.toString().startsWith("POST")).reduce((a, b) -> b).get().s("package"));
    }

    @Test
    public void aFailedSwitchIsToldAndTurnedBack() {
        JsonObject app = server.state().installApp(IMEI4, "com.watch.chat", "Chat");
        Host host = open(PHONE4, IMEI4, AppControlListActivity.class);
        app.add("_id", new com.google.gson.JsonArray()); // the server's handler now fails: HTTP 500
        host.tap("app_switch");
        // Right after a failed request the toast must be shown and the switch must still be
        // checked; the screen dump is the assertion message.
        assertEquals("Request failed, try again later", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen(), ((android.widget.CompoundButton) host.find("app_switch")).isChecked());
    }

    @Test
    public void usePeriodIsAddedToAnApp() {
        JsonObject app = server.state().installApp(IMEI2, "com.watch.music", "Music");
        Host host = open(PHONE2, IMEI2, AppControlListActivity.class);
        // Tapping the app's name opens its period screen, where bodyLayout with no period yet only
        // shows a toast.
        host.tap("Music");
        assertEquals(ControlTimeActivity.class, host.current().getClass());
        host.tap("bodyLayout");
        assertEquals("请先添加时间段", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // addButton opens the add screen; its bodyLayout returns to the period screen, and a
        // second bodyLayout tap there saves.
        host.tap("addButton");
        assertEquals(AddControlTimeActivity.class, host.current().getClass());
        host.tap("bodyLayout");
        assertEquals(ControlTimeActivity.class, host.current().getClass());
        host.tap("bodyLayout");
        // 500 ms lets the save finish: the screen toasts, the server record gets its useTime
        // string, and the list is in front again.
        host.pumpFor(500);
        assertEquals("使用时段保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("08:00-12:00-0111110", app.get("useTime").getAsString());
        assertEquals(AppControlListActivity.class, host.current().getClass());
    }

    @Test
    public void appManagerTurnsAnAppOff() {
        JsonObject app = server.state().installApp(IMEI3, "com.watch.camera", "Camera");
        Host host = open(PHONE3, IMEI3, AppManagerActivity.class);
        assertTrue(host.screen(), host.screen().contains("Camera"));
        // One tap on the manager's per-app button must switch the app off, just as the list's
        // switch does.
        host.tap("ib_action");
        host.pumpFor(300);
        assertEquals("0", app.get("status").getAsString());
    }
}
