package cn.dradaria.care.activities.app_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The watch's apps: one is switched off from the list. */
public class AppControlTest extends AppTest {
    static final String PHONE = "13900000080", IMEI = "860000000000080", PHONE2 = "13900000084", IMEI2 = "860000000000084";

    @Test
    public void appIsSwitchedOff() {
        server.state().bindWatch(PHONE, IMEI, "Dad");
        JsonObject app = new JsonObject();
        app.addProperty("_id", "app-1");
        app.addProperty("package", "com.watch.game");
        app.addProperty("name", "Game");
        app.addProperty("status", 1);
        app.addProperty("useTime", "08:00-09:00-1111100");
        server.state().watch(IMEI).list("app_manager").add(app);
        Host host = new Host();
        Login.bySmsCode(host, server, PHONE);
        host.open(new Intent(RuntimeEnvironment.getApplication(), AppControlListActivity.class));
        host.pumpFor(300);
        assertTrue(host.screen().contains("Game"));
        host.tap("app_switch");
        host.pumpFor(300);
        assertEquals("0", app.get("status").getAsString());
        assertEquals("com.watch.game", server.received("app_manager").stream().filter(r -> r.toString().startsWith("POST")).reduce((a, b) -> b).get().s("package"));
    }

    @Test
    public void usePeriodIsAddedToAnApp() {
        server.state().bindWatch(PHONE2, IMEI2, "Dad");
        JsonObject app = new JsonObject();
        app.addProperty("_id", "app-2");
        app.addProperty("package", "com.watch.music");
        app.addProperty("name", "Music");
        app.addProperty("status", 1);
        app.addProperty("useTime", "");
        server.state().watch(IMEI2).list("app_manager").add(app);
        Host host = new Host();
        Login.bySmsCode(host, server, PHONE2);
        host.open(new Intent(RuntimeEnvironment.getApplication(), AppControlListActivity.class));
        host.pumpFor(300);
        host.tap("Music");
        assertEquals(ControlTimeActivity.class, host.current().getClass());
        host.tap("bodyLayout");
        assertEquals("请先添加时间段", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        host.tap("addButton");
        assertEquals(AddControlTimeActivity.class, host.current().getClass());
        host.tap("bodyLayout");
        assertEquals(ControlTimeActivity.class, host.current().getClass());
        host.tap("bodyLayout");
        host.pumpFor(500);
        assertEquals("使用时段保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("08:00-12:00-0111110", app.get("useTime").getAsString());
        assertEquals(AppControlListActivity.class, host.current().getClass());
    }
}
