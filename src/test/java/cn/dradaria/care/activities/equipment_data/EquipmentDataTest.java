/*
 * Exercises EquipmentDataActivity in add mode, where isadd is true and the IMEI is new, and in
 * edit mode, where the account already has the IMEI. A helper opens the screen after sign-in and
 * another fills a text row through its dialog. Tests then inspect the server's watch info and
 * member records, the current activity, toasts and dialog titles. Adding needs the watch's phone,
 * and edit mode offers a discard prompt that leaves the server unchanged.
 */
package cn.dradaria.care.activities.equipment_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.dradaria.care.activities.children_detail.ChildDetailTest.until;

import android.content.Intent;

import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding a watch by its IMEI with the child's profile. */
public class EquipmentDataTest extends AppTest {

    /**
     * Binds a different watch to the phone first, so the account already has one before adding
     * imei. The bound IMEI is 86000000000 plus the phone's digits from index 7. For 13900000101
     * that is 0101, giving 860000000000101, which is distinct from the added 860000000000109.
     */
    private Host open(String phone, String imei) {
        server.state().bindWatch(phone, "86000000000" + phone.substring(7), "Mum");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), EquipmentDataActivity.class)
                .putExtra("isadd", true).putExtra("imei", imei));
        return host;
    }

    /**
     * Taps a row, types into its dialog's input field and confirms.
     */
    private static void input(Host host, String row, String text) {
        host.tap(row);
        host.type("input", text);
        host.tap("确定");
    }

    @Test
    public void newWatchIsAddedWithItsProfile() {
        Host host = open("13900000101", "860000000000109");
        input(host, "row_name", "Amy");
        input(host, "row_phone", "13800000109");
        // The row_four value ends up as the member's own phone on the watch, not in the watch
        // info, as the later member check shows.
        input(host, "row_four", "13900000199");
        // each row opens its own editor
        host.tap("row_sex");
        host.tap("Boy");
        host.tap("tv_confirm");
        host.tap("row_birthday");
        assertTrue(host.screen().contains("选择生日"));
        // The date is accepted as the picker shows it, with no change.
        host.tap("button1");
        host.tap("row_height");
        assertTrue(host.screen().contains("身高(cm)"));
        // Height and weight are confirmed with the picker's default value, and only their dialog
        // titles are checked.
        host.tap("确定");
        host.tap("row_weight");
        assertTrue(host.screen().contains("体重(kg)"));
        host.tap("确定");
        host.tap("Add");
        assertEquals("Amy", server.state().watch("860000000000109").info.get("name").getAsString());
        assertEquals("13800000109", server.state().watch("860000000000109").info.get("phone").getAsString());
        assertEquals("boy", server.state().watch("860000000000109").info.get("sex").getAsString());
        JsonObject member = server.state().watch("860000000000109").members.get(
                server.state().accountByPhone("13900000101").get("openid").getAsString());
        assertEquals("13900000199", member.get("phone").getAsString());
        // Add mode offers no relation: the default one is sent.
        assertEquals("爸爸", member.get("relationship").getAsString());
        // Checked at once, with no until, so the switch to MainActivity has to be done by the time
        // the Add tap returns.
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void aWatchWithNoStoredHeightOpensTheHeightPicker() {
        server.state().bindWatch("13900000103", "860000000000103", "Mum");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000103");
        host.open(new Intent(RuntimeEnvironment.getApplication(), EquipmentDataActivity.class).putExtra("imei", "860000000000103"));
        // A first dialog is confirmed with OK before the rows are tapped.
        host.tap("OK");
        host.tap("row_height");
        // With no stored height, the row still opens its picker rather than failing on the missing
        // value.
        assertTrue(host.screen(), host.screen().contains("身高(cm)"));
    }

    @Test
    public void firstWatchIsAddedByAUserWithNone() {
        // There is no bindWatch here, so the account has no watch when it adds its first.
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000104");
        host.open(new Intent(RuntimeEnvironment.getApplication(), EquipmentDataActivity.class)
                .putExtra("isadd", true).putExtra("imei", "860000000000104"));
        input(host, "row_name", "Amy");
        input(host, "row_phone", "13800000104");
        host.tap("Add");
        // Unlike the add test above, the move to MainActivity is awaited before the server record
        // is read.
        until(host, MainActivity.class);
        assertEquals("Amy", server.state().watch("860000000000104").info.get("name").getAsString());
    }

    @Test
    public void discardedEditsAreNotSent() {
        server.state().bindWatch("13900000105", "860000000000105", "Mum");
        server.state().watch("860000000000105").info.addProperty("name", "Ben");
        server.state().watch("860000000000105").info.addProperty("phone", "13800000105");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000105");
        host.open(new Intent(RuntimeEnvironment.getApplication(), EquipmentDataActivity.class).putExtra("imei", "860000000000105"));
        host.tap("OK");
        input(host, "row_name", "Max");
        // Tapping the toolbar leaves the screen, and with an unsaved edit it asks to discard
        // first.
        host.tap("toolbarLayout");
        assertTrue(host.screen(), host.screen().contains("Discard the changes?"));
        // Confirming the discard leaves without sending, so the stored name stays Ben.
        host.tap("OK");
        until(host, MainActivity.class);
        assertEquals("Ben", server.state().watch("860000000000105").info.get("name").getAsString());
    }

    @Test
    public void watchPhoneIsRequired() {
        // The helper binds 860000000000102, a different IMEI from the one being added, so
        // 860000000000108 has no members unless the add succeeds.
        Host host = open("13900000102", "860000000000108");
        input(host, "row_name", "Amy");
        host.tap("Add");
        // No phone row was filled, so the add is refused with a toast and no member is created.
        assertTrue(server.state().watch("860000000000108").members.isEmpty());
        assertEquals("请输入设备电话号码", ShadowToast.getTextOfLatestToast());
    }
}
