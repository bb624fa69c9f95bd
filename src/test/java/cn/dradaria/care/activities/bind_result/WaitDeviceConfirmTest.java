/*
 * Checks the screen that waits for a watch to accept a bind request. The test server pushes a
 * bindConfirm event for the watch, and the screen acts only when the event's openid belongs to the
 * signed-in account. An agree answer sends one more confirm_bind request and leaves the screen. A
 * refusal shows a retry button and sends no confirm_bind.
 */
package cn.dradaria.care.activities.bind_result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Waiting for the watch to accept a bind request: its answer arrives over MQTT. */
public class WaitDeviceConfirmTest extends AppTest {

    /**
     * Builds the bindConfirm payload from the openid being answered and the action, which is agree
     * or refuse in these tests.
     */
    private static JsonObject answer(String openid, String action) {
        JsonObject o = new JsonObject();
        o.addProperty("openid", openid);
        o.addProperty("action", action);
        return o;
    }

    private Host waiting(String phone, String imei) {
        Host host = Login.withWatch(server, phone, imei);
        // The screen is opened directly, with the watch's IMEI as bind_imei.
        host.open(new Intent(RuntimeEnvironment.getApplication(), WaitDeviceConfirmActivity.class)
                .putExtra("bind_imei", imei));
        assertEquals(WaitDeviceConfirmActivity.class, host.current().getClass());
        return host;
    }

    @Test
    public void theWatchAgreesAndTheBindIsConfirmed() {
        Host host = waiting("13900000031", "860000000000031");
        String openid = server.state().account("13900000031").get("openid").getAsString();
        // Counts confirm_bind requests before the event, so only the ones the event causes are
        // measured.
        int sent = server.received("confirm_bind").size();
        server.state().watchEvent("860000000000031", "bindConfirm", answer(openid, "agree"));
        host.pump();
        assertEquals(sent + 1, server.received("confirm_bind").size());
        assertNotEquals(WaitDeviceConfirmActivity.class, host.current().getClass());
    }

    @Test
    public void answersForAnotherAccountAreIgnoredAndARefusalOffersARetry() {
        Host host = waiting("13900000032", "860000000000032");
        String openid = server.state().account("13900000032").get("openid").getAsString();
        int sent = server.received("confirm_bind").size();
        // An answer carrying another openid must leave the waiting screen in front.
        server.state().watchEvent("860000000000032", "bindConfirm", answer("someone-else", "agree"));
        host.pump();
        assertEquals(WaitDeviceConfirmActivity.class, host.current().getClass());
        server.state().watchEvent("860000000000032", "bindConfirm", answer(openid, "refuse"));
        host.pump();
        assertNotNull(host.find("btn_retry_bind"));
        host.tap("btn_retry_bind");
        assertNotEquals(WaitDeviceConfirmActivity.class, host.current().getClass());
        // Neither the foreign agree, the refusal nor the retry tap may add a confirm_bind request.
        assertEquals(sent, server.received("confirm_bind").size());
    }
}
