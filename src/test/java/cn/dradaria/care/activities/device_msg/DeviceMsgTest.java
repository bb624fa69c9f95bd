/*
 * Drives the actions on a watch's page against the stub server: the call volume, the location
 * mode, factory reset, removal and unbinding. Each test binds its own phone and IMEI on the
 * server, signs in and opens the page for that IMEI. Operations sent to the watch are read from
 * its "operation" map, and removal from its members map. Some rows are touched with a one-point
 * gesture at their centre instead of a tap.
 */
package cn.dradaria.care.activities.device_msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A watch's page: call volume, factory reset, unbind, remove. */
public class DeviceMsgTest extends AppTest {

    /**
     * Binds the watch on the server before login, so the page finds it among the user's watches.
     */
    private Host open(String phone, String imei) {
        server.state().bindWatch(phone, imei, "Dad");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), DeviceMsgActivity.class).putExtra("imei", imei));
        return host;
    }

    /**
     * Returns the row's value text, found by the resource name "tvValue".
     */
    private static TextView value(Host host, String row) {
        View item = host.find(row);
        return item.findViewById(item.getResources().getIdentifier("tvValue", "id", "cn.dradaria.care"));
    }

    /** A finger on the middle of the row. */
    private static void tapValue(Host host, String row) {
        View item = host.find(row);
        // A one-point path at (width/2, height/2); a row 200 by 40 px is touched at (100, 20).
        host.draw(row, new float[][] {{item.getWidth() / 2f, item.getHeight() / 2f}});
    }

    @Test
    public void volumeIsChosenFromTheList() {
        Host host = open("13900000061", "860000000000061");
        tapValue(host, "data_call_volume");
        // The volume list opened and offers "4".
        assertNotNull(host.screen(), host.find("4"));
        host.tap("4");
        // The pick is sent to the watch as opSettingVolume in its "operation" map.
        assertEquals("4", server.state().watch("860000000000061").kv("operation").get("opSettingVolume").getAsString());
        assertNull(host.dialog());
        // The list closed, and the row shows the new value.
        assertEquals("4", value(host, "data_call_volume").getText().toString());
    }

    @Test
    public void savedLocationModeShowsOnThePage() {
        Host host = open("13900000064", "860000000000064");
        // With no mode chosen, the page shows "Power saving".
        assertEquals("Power saving", value(host, "data_location_mode").getText().toString());
        tapValue(host, "data_location_mode");
        host.tap("thirdContainer");
        host.back();
        // Lets the page refresh after returning, before the row is read.
        host.pumpFor(300);
        assertEquals("Real time", value(host, "data_location_mode").getText().toString());
    }

    @Test
    public void factoryResetAsksFirst() {
        Host host = open("13900000062", "860000000000062");
        tapValue(host, "data_reset");
        // Nothing is sent until the confirm dialog is accepted.
        assertNull(server.state().watch("860000000000062").kv("operation").get("opReset"));
        host.tap("OK");
        assertNotNull(server.state().watch("860000000000062").kv("operation").get("opReset"));
        assertEquals(DeviceMsgActivity.class, host.current().getClass());
    }

    @Test
    public void removingTheWatchSaysItWasRemoved() {
        Host host = open("13900000068", "860000000000068");
        // The row is used under the name "data_charge"; it leads to the remove-watch confirmation.
        host.tap("data_charge");
        host.tap("OK");
        // After removal, the user's openid is no longer among the watch's members.
        assertFalse(server.state().watch("860000000000068").members.containsKey(
                server.state().accountByPhone("13900000068").get("openid").getAsString()));
        assertEquals("Watch removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unbindLeavesThePage() {
        Host host = open("13900000063", "860000000000063");
        tapValue(host, "data_unbinding");
        host.tap("OK");
        assertEquals("Watch unbound", ShadowToast.getTextOfLatestToast());
        assertNull(host.screen(), host.dialog());
        // Unbinding closes the dialog and leaves the watch's page.
        assertFalse(host.screen(), host.current() instanceof DeviceMsgActivity);
    }
}
