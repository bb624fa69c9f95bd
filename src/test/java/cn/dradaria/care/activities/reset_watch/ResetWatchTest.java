/*
 * Unbinds a watch from the reset screen, which is opened with the account's openid as the open_id
 * extra. The right code is fetched from the stub server after the screen requests it; it removes
 * every member and leaves only the start screen behind. A wrong code keeps the member and the
 * screen.
 */
package cn.dradaria.care.activities.reset_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.activities.unbind_success.UnbindSuccessActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Unbinding the watch with a verification code sent to the account. */
public class ResetWatchTest extends AppTest {

    private Host open(String phone, String imei) {
        server.state().bindWatch(phone, imei, "Mum");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), ResetWatchActivity.class)
                .putExtra("open_id", server.state().accountByPhone(phone).get("openid").getAsString()));
        return host;
    }

    @Test
    public void codeUnbindsTheWatch() {
        Host host = open("13900000081", "860000000000081");
        host.tap("message_text_field");
        // Pumps in 100 ms steps until the server has issued a code for this phone, at most 50
        // times, about five seconds in all.
        for (int i = 0; i < 50 && server.state().lastCode("13900000081") == null; i++) {
            host.pumpFor(100);
        }
        // Dismisses what the code request showed, so the code can then be typed.
        host.tap("OK");
        host.type("phone_input_field", server.state().lastCode("13900000081"));
        host.tap("submit_button_field");
        assertTrue(server.state().watch("860000000000081").members.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.dradaria.care.R.string.reconnect_watch_success),
                ShadowToast.getTextOfLatestToast());
        assertEquals(UnbindSuccessActivity.class, host.current().getClass());
        // no watch is left: the start page without one, alone
        host.back();
        // After the success screen, Back lands on the start screen, and a second Back leaves no
        // activity at all.
        assertEquals(BankMainActivity.class, host.current().getClass());
        host.back();
        assertNull(host.current());
    }

    @Test
    public void wrongCodeKeepsTheWatch() {
        Host host = open("13900000082", "860000000000082");
        // No code was requested, so 000000 can only be wrong; the server's message shows as the
        // toast.
        host.type("phone_input_field", "000000");
        host.tap("submit_button_field");
        assertEquals(1, server.state().watch("860000000000082").members.size());
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        assertEquals(ResetWatchActivity.class, host.current().getClass());
    }
}
