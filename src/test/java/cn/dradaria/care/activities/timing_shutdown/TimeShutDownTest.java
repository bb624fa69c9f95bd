/*
 * Signs in with a bound watch and opens the scheduled power on and off screen. It turns the switch
 * on and saves without changing the times. It then checks the success toast and the switch, start
 * and end times stored on the stub server.
 */
package cn.dradaria.care.activities.timing_shutdown;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Scheduled power on and off: switched on with the shown times and saved on the server. */
public class TimeShutDownTest extends AppTest {
    static final String PHONE = "13900000079", IMEI = "860000000000079";

    @Test
    public void scheduleIsSwitchedOnAndSaved() {
        Host host = Login.withWatch(server, PHONE, IMEI);
        host.open(new Intent(RuntimeEnvironment.getApplication(), TimeShutDownActivity.class));
        host.pumpFor(300);
        host.tap("icon_image");
        // No time is changed before saving, so the server receives the times already shown, 08:00
        // and 12:00.
        host.tap("bodyLayout");
        host.pumpFor(500);
        assertEquals("定时开关机设置成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.state().watch(IMEI).kv("timing_switch");
        assertEquals("1", saved.get("switch").getAsString());
        assertEquals("08:00", saved.get("startTime").getAsString());
        assertEquals("12:00", saved.get("endTime").getAsString());
    }
}
