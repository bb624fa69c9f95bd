package cn.dradaria.care.function.fogetpassword;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.activities.import_address.ChoiceAddressActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The country picker of the password form lists the server's countries and returns the chosen code. */
public class CountryCodeTest extends AppTest {

    @Test
    public void choosingACountrySetsTheCountryCode() {
        Host host = new Host();
        host.open(new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class));
        host.tap("address_text");
        assertEquals(ChoiceAddressActivity.class, host.current().getClass());
        host.tap("Hong Kong");
        assertEquals(ForgetPasswordActivity.class, host.current().getClass());
        assertEquals("+852", ((TextView) host.find("country_code_text")).getText().toString());
    }
}
