/*
 * Signs in with a bound watch, taps the switch on the shutdown password screen and expects the
 * editor screen. An entry with a letter in it is refused with the input prompt toast. Four digits
 * return to the first screen, and the server then holds the password with status 1.
 */
package cn.dradaria.care.activities.turnoff_password;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shutdown password: switching it on asks for four digits, which the server then holds. */
public class TurnOffPasswordTest extends AppTest {
    static final String PHONE = "13900000076", IMEI = "860000000000076";

    @Test
    public void switchingOnSetsAFourDigitPassword() {
        Host host = Login.withWatch(server, PHONE, IMEI);
        host.open(new Intent(RuntimeEnvironment.getApplication(), TurnOffPasswordActivity.class));
        host.pumpFor(300);
        host.tap("switch_image");
        assertEquals(EditTurnOffPasswordActivity.class, host.current().getClass());
        // Three characters, one of them a letter, fail the check; the toast is compared with the
        // string resource, so the test holds in any locale.
        host.type("password_edit", "12a");
        host.tap("bodyLayout");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_turnoff_device_password), ShadowToast.getTextOfLatestToast());

        host.type("password_edit", "1234");
        host.tap("bodyLayout");
        host.pumpFor(500);
        // A valid save closes the editor and returns to the password screen.
        assertEquals(TurnOffPasswordActivity.class, host.current().getClass());
        JsonObject saved = server.state().watch(IMEI).kv("shutdown_password");
        assertEquals("1234", saved.get("shutdownPwd").getAsString());
        assertEquals(1, saved.get("status").getAsInt());
    }
}
