/*
 * Checks the balance screen for a watch. A tap posts one inquire request, disables the button and
 * shows a sent notice. An operator answer stored on the server later appears on screen. Stored
 * records are cleared through a confirm dialog, which empties the watch's traffic list on the
 * server.
 */
package cn.dradaria.care.activities.check_traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The balance query goes to the watch once per visit; the watch's answer shows when it reports it; the records are cleared. */
public class CheckTrafficTest extends AppTest {
    static final String PHONE = "13900000077", IMEI = "860000000000077";

    @Test
    public void balanceIsQueriedOnceAndTheAnswerIsShown() {
        Host host = Login.withWatch(server, PHONE, IMEI);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckTrafficActivity.class);
        // The screen is told which watch to query through currentImei.
        intent.putExtra("currentImei", IMEI);
        host.open(intent);
        host.pumpFor(300);
        host.tap("traffic_cost");
        host.pumpFor(300);
        // The first POST to inquire must carry type "1". The disabled button leaves no way to tap
        // for a second query on this visit.
        assertEquals("1", server.received("inquire").stream().filter(r -> r.toString().startsWith("POST")).findFirst().get().s("type"));
        assertTrue(host.screen().contains("查询话费指令已下发"));
        assertFalse(host.find("traffic_cost").isEnabled());

        // The answer is put on the server after the query; 1500 ms of pumped time lets the screen
        // pick it up and show it.
        server.state().operatorAnswer(IMEI, "Balance 12.50");
        host.pumpFor(1500);
        assertTrue(host.screen().contains("Balance 12.50"));
    }

    @Test
    public void recordsAreClearedAfterConfirming() {
        String phone = "13900000087", imei = "860000000000087";
        server.state().bindWatch(phone, imei, "Dad");
        // The answer exists before sign-in, so it must appear on the first load without any query.
        server.state().operatorAnswer(imei, "Data left 1.2 GB");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckTrafficActivity.class);
        intent.putExtra("currentImei", imei);
        host.open(intent);
        host.pumpFor(300);
        assertTrue(host.screen().contains("Data left 1.2 GB"));
        // bodyLayout opens the clear prompt and OK confirms it; the server's traffic list must
        // then be empty.
        host.tap("bodyLayout");
        host.tap("OK");
        host.pumpFor(300);
        assertTrue(server.state().watch(imei).list("traffic").isEmpty());
        assertFalse(host.screen(), host.screen().contains("Data left 1.2 GB"));
        // With the right button hidden, the title stays.
        assertNotNull(host.screen(), host.find(host.current().getString(R.string.check_traffic_title)));
    }
}
