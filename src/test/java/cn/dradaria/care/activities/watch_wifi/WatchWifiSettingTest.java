package cn.dradaria.care.activities.watch_wifi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The watch's Wi-Fi: a short password is refused, a good one is saved on the server. */
public class WatchWifiSettingTest extends AppTest {
    static final String PHONE = "13900000074", IMEI = "860000000000074";

    @Test
    public void wifiIsSavedOnlyWithAValidPassword() {
        server.state().bindWatch(PHONE, IMEI, "Dad");
        Host host = new Host();
        try {
            Login.bySmsCode(host, server, PHONE);
        } catch (RuntimeException mainScreenNotReady) {
            host.pump();
        }
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchWifiSettingActivity.class));
        host.pumpFor(300);
        host.type("ssid_edit", "HomeNet");
        host.type("password_edit", "1234");
        host.tap("bodyLayout");
        assertEquals("请输入正确的WiFi密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("wifi").stream().filter(r -> r.toString().startsWith("POST")).count());

        host.type("password_edit", "12345678");
        host.tap("bodyLayout");
        host.pumpFor(300);
        assertEquals("设备WiFi设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("HomeNet", server.state().watch(IMEI).kv("wifi").get("name").getAsString());
        assertEquals("12345678", server.state().watch(IMEI).kv("wifi").get("password").getAsString());
    }
}
