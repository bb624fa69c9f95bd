/*
 * Checks the settings screens for the watch's own numbers and call rules against the server's
 * state for the watch bound by Family.signedIn. Each tap on a switch or each submit is followed by
 * a read of the server's config or info object for that watch. The SOS test also follows the list,
 * the input screen and the return to the list, and checks that the new number both reached the
 * server and shows on the screen.
 */
package cn.dradaria.care.activities.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.edit_phone.EditPhoneActivity;
import cn.dradaria.care.activities.input_phone.InputPhoneActivity;
import cn.dradaria.care.activities.sos_number.SosNumberActivity;
import cn.dradaria.care.activities.white_list.CallWhiteListActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The watch's own numbers and call rules: its phone number, SOS numbers, call white list, auto-answer. */
public class WatchNumbersTest extends AppTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Resolves a string resource, so expected toasts follow the app's own text.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Reads the config object from the server state on each call, so values changed by the taps
     * are seen.
     */
    private JsonObject config() {
        return server.state().watch(Family.IMEI).config;
    }

    @Test
    public void whiteListAndAutoAnswerAreSwitchedOnTheWatch() {
        Host host = Family.signedIn(server);
        host.open(intent(CallWhiteListActivity.class));
        host.tap("whitelist_item");
        assertEquals(1, config().get("callWhitelist").getAsInt());
        host.tap("auto_answer_item");
        assertEquals(1, config().get("autoAnswer").getAsInt());
        host.tap("whitelist_item");
        // A second tap on the same switch sets callWhitelist from 1 to 2, so the switch moves
        // between these two values; auto-answer is sent as its own key.
        assertEquals(2, config().get("callWhitelist").getAsInt());
    }

    @Test
    public void theWatchPhoneNumberIsSaved() {
        Host host = Family.signedIn(server);
        host.open(intent(EditPhoneActivity.class));
        host.tap("bodyLayout");
        // An empty number is refused before anything is sent.
        assertEquals(text(R.string.phone_number_cant_be_null), ShadowToast.getTextOfLatestToast());
        host.type("edit_phone_input", "13600000001");
        host.tap("bodyLayout");
        assertEquals(text(R.string.upload_info_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13600000001", server.state().watch(Family.IMEI).info.get("phone").getAsString());
    }

    @Test
    public void anSosNumberIsSetFromTheSosList() {
        Host host = Family.signedIn(server);
        host.open(intent(SosNumberActivity.class));
        // The second SOS slot opens the shared phone input screen.
        host.tap("sos2_layout");
        assertEquals(InputPhoneActivity.class, host.current().getClass());
        host.type("phone_input", "13600000002");
        host.tap("bodyLayout");
        // Gives the input screen time to close and the SOS list time to reload before they are
        // checked.
        host.pumpFor(1500);
        assertEquals(SosNumberActivity.class, host.current().getClass());
        // The whole config is searched as text, because the test does not fix which key holds this
        // slot.
        assertTrue(config().toString(), config().toString().contains("13600000002"));
        assertTrue(host.screen(), host.screen().contains("13600000002"));
    }
}
