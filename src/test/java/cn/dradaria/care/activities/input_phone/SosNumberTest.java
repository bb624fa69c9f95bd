/*
 * Opens InputPhoneActivity for one of three SOS slots, passing a SosData whose first slot is
 * already filled. After Save it checks the sos object in the watch config on the fake server.
 * Index 1 writes sos2 while sos1 keeps its passed value, and an empty entry at index 2 leaves sos3
 * absent.
 */
package cn.dradaria.care.activities.input_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import cn.dradaria.care.bean.SosData;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An SOS number is saved on the watch's settings, the other two slots kept as they were. */
public class SosNumberTest extends AppTest {
    static final String PHONE = "13900000051", IMEI = "860000000000051";

    /**
     * The index is zero-based: 1 selects sos2 and 2 selects sos3, as the assertions show.
     */
    private static Host sosPage(int index) {
        Host host = Login.withWatch(server, PHONE, IMEI);
        SosData data = new SosData();
        // Only sos1 is set, so a save must carry this value through unchanged.
        data.setSos1("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPhoneActivity.class);
        intent.putExtra("sos_number_index", index);
        intent.putExtra("sos_number", data);
        host.open(intent);
        return host;
    }

    @Test
    public void theChosenSlotIsSavedOnTheWatch() {
        Host host = sosPage(1);
        host.type("phone_input", "13800000002");
        host.tap("Save");
        JsonObject sos = server.state().watch(IMEI).config.getAsJsonObject("sos");
        assertEquals("13800000001", sos.get("sos1").getAsString());
        assertEquals("13800000002", sos.get("sos2").getAsString());
    }

    @Test
    public void anEmptyNumberIsNotSent() {
        Host host = sosPage(2);
        host.type("phone_input", "");
        host.tap("Save");
        // The sos object must exist on the server here, or getAsJsonObject gives null before has
        // can be called.
        assertFalse(server.state().watch(IMEI).config.getAsJsonObject("sos").has("sos3"));
    }
}
