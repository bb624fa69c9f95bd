/*
 * Tests the forgotten-password form's country code. Tapping the address row opens the country
 * picker, and choosing a country returns to the form showing that country's dialing code. A second
 * test fills and submits the reset form, waits for the success toast, and checks the verification
 * code the server received in the reset request.
 */
package cn.dradaria.care.function.fogetpassword;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.activities.import_address.ChoiceAddressActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The country picker of the password form lists the server's countries and returns the chosen code; a reset sends the code typed. */
public class CountryCodeTest extends AppTest {

    @Test
    public void choosingACountrySetsTheCountryCode() {
        Host host = new Host();
        host.open(new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class));
        host.tap("address_text");
        assertEquals(ChoiceAddressActivity.class, host.current().getClass());
        host.tap("Hong Kong");
        assertEquals(ForgetPasswordActivity.class, host.current().getClass());
        // The code view holds the dialing code of the chosen entry, not the country's name.
        assertEquals("+852", ((TextView) host.find("country_code_text")).getText().toString());
    }

    @Test
    public void theResetRequestCarriesTheTypedCode() {
        server.state().account("13900052008");
        Host host = new Host();
        host.open(new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class));
        host.type("phone_input", "13900052008");
        host.type("verify_code_input", "246810");
        host.type("new_password_input", "abcd12345");
        host.type("confirm_password_input", "abcd12345");
        host.tap("btn_submit");
        // The reset completes asynchronously, so the main looper is run in 100 ms steps until the
        // success toast appears. At most 100 steps are taken, about 10 s in all. If the toast
        // never shows, the request-log assertion below still runs.
        for (int i = 0; i < 100 && !"重置成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            host.pumpFor(100);
        }
        assertEquals("246810", server.received("newResetPassword").get(0).s("code"));
    }
}
