package cn.dradaria.care.function.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.dradaria.care.activities.device_msg.DeviceMsgActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;

/** My watches, reached from the Mine tab: the list, a watch's page: blocking unknown callers, unbinding it. */
public class MyWatchesTest extends AppTest {

    @Test
    public void listOpensTheWatchToSetAndUnbind() {
        server.state().bindWatch("13900000041", "860000000000041", "Dad");
        server.state().watch("860000000000041").info.addProperty("name", "Tom");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000041");
        // The way in: the main screen's Mine tab, then its "My watches" row.
        host.tap("Mine");
        host.tap("My watches");
        assertEquals(DevicesActivity.class, host.current().getClass());
        assertNotNull(host.screen(), host.find("Tom"));
        host.tap("Tom");
        assertEquals(DeviceMsgActivity.class, host.current().getClass());
        host.tap("reject_strange_call_switch");
        assertEquals("1", server.state().watch("860000000000041").kv("operation").get("opRejectStrangeCall").getAsString());

        // A row reacts to taps on its value.
        View unbind = host.find("data_unbinding");
        unbind.findViewById(unbind.getResources().getIdentifier("tvValue", "id", "cn.dradaria.care")).performClick();
        host.pump();
        host.tap("OK");
        assertTrue(server.state().watch("860000000000041").members.isEmpty());
    }
}
