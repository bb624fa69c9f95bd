package cn.dradaria.care.activities.watch_dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Custom watch faces: a made face is listed and synced to the watch. */
public class WatchDialTest extends AppTest {
    static final String PHONE = "13900000083", IMEI = "860000000000083";

    @Test
    public void faceIsListedAndSynced() {
        server.state().bindWatch(PHONE, IMEI, "Dad");
        JsonObject dial = new JsonObject();
        dial.addProperty("id", "dial-1");
        dial.addProperty("name", "Sunset");
        dial.addProperty("url", "");
        dial.addProperty("syncStatus", "0");
        server.state().watch(IMEI).list("dials").add(dial);
        Host host = new Host();
        try {
            Login.bySmsCode(host, server, PHONE);
        } catch (RuntimeException mainScreenNotReady) {
            host.pump();
        }
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchDialActivity.class));
        host.pumpFor(500);
        assertTrue(host.screen(), host.screen().contains("Sunset"));
        host.tap("dial_operate");
        host.pumpFor(500);
        assertEquals("1", dial.get("syncStatus").getAsString());
    }
}
