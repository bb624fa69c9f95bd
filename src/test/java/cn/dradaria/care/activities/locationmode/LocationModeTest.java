/*
 * Signs in with a watch, opens LocationModeActivity with location_mode 1 and taps the third
 * option. It then checks the toast and that locMode in the watch config on the fake server became
 * 3.
 */
package cn.dradaria.care.activities.locationmode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing a location mode saves it on the watch's settings. */
public class LocationModeTest extends AppTest {

    @Test
    public void chooseTheRealTimeMode() {
        server.state().watch("860000000000001").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = Login.withWatch(server, "13900000001", "860000000000001");
        // The screen starts from mode 1, so tapping the third container is a real change to 3.
        host.open(new Intent(RuntimeEnvironment.getApplication(), LocationModeActivity.class).putExtra("location_mode", 1));
        host.tap("thirdContainer");

        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.state().watch("860000000000001").config.get("locMode").getAsInt());
    }
}
