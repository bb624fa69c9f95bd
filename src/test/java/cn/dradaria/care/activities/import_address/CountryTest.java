/*
 * Opens ChoiceAddressActivity with GETADDRESS set and no sign-in, then taps the Hong Kong row. It
 * reads the activity's result through Robolectric's ShadowActivity: result code 10110 and the
 * dialing code 852 in the phone extra.
 */
package cn.dradaria.care.activities.import_address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The country list (from the server) gives the phone's country code back to the password screen. */
public class CountryTest extends AppTest {

    @Test
    public void aCountryIsPickedForItsCode() {
        Host host = new Host();
        // The screen object is kept because the result is read from it after the tap.
        Activity screen = host.open(new Intent(RuntimeEnvironment.getApplication(), ChoiceAddressActivity.class).putExtra("GETADDRESS", true));
        host.tap("Hong Kong");
        ShadowActivity result = shadowOf(screen);
        assertEquals(10110, result.getResultCode());
        assertEquals("852", result.getResultIntent().getStringExtra("phone"));
    }
}
