/*
 * Edits the watch's name and phone from its data screen, reached from the watch's page. The helper
 * binds a watch named "Tom", signs in, opens the page and steps into the data screen. The tests
 * then write straight into the rows' edit fields and tap Save. A valid save updates the server's
 * info for the watch and leaves the screen. A four-digit phone is refused, and the screen stays;
 * going back with the unsaved edit then asks first.
 */
package cn.dradaria.care.activities.device_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.dradaria.care.activities.device_msg.DeviceMsgActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The watch's name and phone, edited from its page. */
public class DeviceDataTest extends AppTest {

    /**
     * The server names the watch before login, so the data screen opens with a name filled in.
     */
    private Host open(String phone, String imei) {
        server.state().bindWatch(phone, imei, "Dad");
        server.state().watch(imei).info.addProperty("name", "Tom");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), DeviceMsgActivity.class).putExtra("imei", imei));
        host.tap("device_data");
        assertEquals(DeviceDataActivity.class, host.current().getClass());
        return host;
    }

    /**
     * Each row is a key-value view whose edit field is found by its resource name, "etValue", in
     * the app's package and then set directly.
     */
    private static void set(Host host, String row, String text) {
        View item = host.find(row);
        ((EditText) item.findViewById(item.getResources().getIdentifier("etValue", "id", "cn.dradaria.care"))).setText(text);
    }

    @Test
    public void nameAndPhoneAreSaved() {
        Host host = open("13900000111", "860000000000111");
        set(host, "secondKeyValueView", "Tommy");
        set(host, "thirdKeyValueView", "13800000111");
        host.tap("Save");
        assertEquals("Tommy", server.state().watch("860000000000111").info.get("name").getAsString());
        assertEquals("13800000111", server.state().watch("860000000000111").info.get("phone").getAsString());
        // A save that succeeds closes the data screen.
        assertFalse(host.current() instanceof DeviceDataActivity);
    }

    @Test
    public void shortPhoneIsRefusedAndBackAsksToSave() {
        // "1380" has only four digits, which is too short for the phone.
        Host host = open("13900000112", "860000000000112");
        set(host, "thirdKeyValueView", "1380");
        host.tap("Save");
        assertEquals(DeviceDataActivity.class, host.current().getClass());
        // host.screen() is only the failure message; the check is that the toast shows the
        // phone-format error.
        assertEquals(host.screen(), RuntimeEnvironment.getApplication().getString(cn.dradaria.care.R.string.hothint_device_phone_error),
                ShadowToast.getTextOfLatestToast());
        host.back();
        // The edit was never saved, so leaving asks first with a dialog.
        assertNotNull(host.dialog());
    }
}
