package cn.dradaria.care.activities.watch_sms;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The SMS that the watch received are listed. */
public class WatchSmsTest extends AppTest {
    static final String PHONE = "13900000081", IMEI = "860000000000081";

    @Test
    public void watchSmsAreListed() {
        server.state().bindWatch(PHONE, IMEI, "Dad");
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", "10086");
        sms.addProperty("content", "Your balance is 12.50");
        server.state().watchEvent(IMEI, "sms", sms);
        Host host = new Host();
        try {
            Login.bySmsCode(host, server, PHONE);
        } catch (RuntimeException mainScreenNotReady) {
            host.pump();
        }
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchSmsActivity.class));
        host.pumpFor(500);
        assertTrue(host.screen(), host.screen().contains("Your balance is 12.50"));
    }
}
