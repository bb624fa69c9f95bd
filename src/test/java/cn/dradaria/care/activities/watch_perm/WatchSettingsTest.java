/*
 * Checks three watch settings screens that each write one value through save/systemconfig. A
 * shared helper signs in with a bound watch and opens the given screen. lastSave returns the
 * newest request to that endpoint, and config reads the stub server's stored watch config. Each
 * test asserts the type sent and the stored value, where the assertions show 1 for on and 2 for
 * off.
 */
package cn.dradaria.care.activities.watch_perm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.activities.battery_saving.BatterySavingActivity;
import cn.dradaria.care.activities.sms_receive.SmsReceiveSettingsActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CareServer;

/** The watch's switches that are one config value each: data permissions, SMS receiving, long battery life. */
public class WatchSettingsTest extends AppTest {
    static final String PHONE = "13900000072", IMEI = "860000000000072";

    /**
     * All tests share one phone and IMEI, so the request log and config carry over between them;
     * each check therefore reads only the newest save or the current value.
     */
    static Host signedIn(Class<?> screen) {
        Host host = Login.withWatch(server, PHONE, IMEI);
        host.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        host.pumpFor(300);
        return host;
    }

    static CareServer.Req lastSave() {
        java.util.List<CareServer.Req> saves = server.received("save/systemconfig");
        // The newest request is the last in the list; with no save at all, get throws and fails
        // the test.
        return saves.get(saves.size() - 1);
    }

    static JsonObject config() {
        return server.state().watch(IMEI).config;
    }

    @Test
    public void turningAPermissionOffNeedsConfirmationAndOnIsSentAtOnce() {
        Host host = signedIn(WatchPermAdminActivity.class);
        host.tap("position_switch_view");
        // Cancelling the confirmation sends nothing, as the empty request count shows.
        host.tap(RuntimeEnvironment.getApplication().getString(cn.dradaria.care.R.string.cancel));
        assertEquals(0, server.received("save/systemconfig").size());
        // The dialog's positive button is the one that turns it off.
        host.tap("position_switch_view");
        host.tap(RuntimeEnvironment.getApplication().getString(cn.dradaria.care.R.string.setting_alert));
        host.pumpFor(300);
        // The position permission is sent with type 14, and off is stored as 2.
        assertEquals("14", lastSave().s("type"));
        assertEquals(2, config().get("positionSwitch").getAsInt());

        // Turning it back on needs no confirmation and stores 1 at once.
        host.tap("position_switch_view");
        host.pumpFor(300);
        assertEquals(1, config().get("positionSwitch").getAsInt());
    }

    @Test
    public void smsReceivingIsSwitchedOff() {
        Host host = signedIn(SmsReceiveSettingsActivity.class);
        host.tap("container");
        host.pumpFor(300);
        assertEquals("9", lastSave().s("type"));
        assertEquals(2, config().get("sms").getAsInt());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longBatteryLifeIsSwitchedOn() {
        Host host = signedIn(BatterySavingActivity.class);
        host.tap("life_mode_toggle");
        host.pumpFor(300);
        assertEquals("2", lastSave().s("type"));
        assertEquals(1, config().get("longLifeMode").getAsInt());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen().contains("Power-saving mode"));
    }
}
