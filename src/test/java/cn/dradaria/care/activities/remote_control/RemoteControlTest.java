/*
 * Sends commands to the watch from three screens and checks what reaches the stub server. It reads
 * the type and device of each systemconfig save, the config or operation values changed on the
 * watch, and the confirmation shown. signedIn opens any given screen for one fixed account and
 * watch. lastSave reads the newest save request, so each check sees the save caused by the test's
 * last tap.
 */
package cn.dradaria.care.activities.remote_control;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.activities.monitor_watch.MonitorActivity;
import cn.dradaria.care.activities.no_disturb.NoDisturbActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CareServer;

/** Commands to the watch: remote control on, remote listening, and the class-time contact rule. */
public class RemoteControlTest extends AppTest {
    static final String PHONE = "13900000073", IMEI = "860000000000073";

    static Host signedIn(Class<?> screen) {
        Host host = Login.withWatch(server, PHONE, IMEI);
        host.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        host.pumpFor(300);
        return host;
    }

    /**
     * If no save has been received, the index is -1 and get throws IndexOutOfBoundsException.
     */
    static CareServer.Req lastSave() {
        List<CareServer.Req> saves = server.received("save/systemconfig");
        return saves.get(saves.size() - 1);
    }

    @Test
    public void remoteControlIsTurnedOnAfterConfirming() {
        Host host = signedIn(RemoteControlActivity.class);
        host.tap("enable_button");
        // The enable button first asks for confirmation; the save is expected only after OK.
        host.tap("OK");
        host.pumpFor(300);
        assertEquals("7", lastSave().s("type"));
        assertEquals(IMEI, lastSave().s("deviceId"));
        assertEquals("Setting updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monitorAsksTheWatchToCallTheAdminBack() {
        Host host = signedIn(MonitorActivity.class);
        host.tap("submit_button");
        host.pumpFor(300);
        // The watch is asked to call back the signed-in admin's own number, stored under
        // opMonitorPhone in the watch's operation values.
        assertEquals(PHONE, server.state().watch(IMEI).kv("operation").get("opMonitorPhone").getAsString());
        assertEquals(true, host.screen().contains("指令下发成功"));
    }

    @Test
    public void contactsMayNoLongerCallDuringClassTime() {
        Host host = signedIn(NoDisturbActivity.class);
        host.tap("layout");
        host.pumpFor(300);
        assertEquals("6", lastSave().s("type"));
        // Tapping the contact layout must save type 6 and set allowContact to 2 in the watch
        // config.
        assertEquals(2, server.state().watch(IMEI).config.get("allowContact").getAsInt());
    }

    @Test
    public void sleepWindowIsSetFromRemoteControl() {
        Host host = signedIn(RemoteControlActivity.class);
        host.tap("sleep_time_button");
        assertEquals(SleepOffTimeSetActivity.class, host.current().getClass());
        // Both times are confirmed at the picker's initial values, so the test reads the saved
        // times back from the config rather than fixing them.
        host.tap("start_time_button");
        host.tap("confirm_button");
        host.tap("end_time_button");
        host.tap("confirm_button");
        host.tap("bodyLayout");
        host.pumpFor(500);
        assertEquals(RemoteControlActivity.class, host.current().getClass());
        com.google.gson.JsonObject config = server.state().watch(IMEI).config;
        String start = config.get("bootOffStartTime").getAsString(), end = config.get("bootOffEndTime").getAsString();
        assertEquals("19", lastSave().s("type"));
        // The text shows the end time first: a start of 22:00 and an end of 07:00 read as
        // 07:00-22:00.
        assertEquals(end + "-" + start, ((android.widget.TextView) host.find("sleep_time_text")).getText().toString());
    }
}
