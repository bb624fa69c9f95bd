/*
 * Binds another watch through AddWatchActivity, launched with the extras a bind flow passes: bind
 * flag, IMEI, device type, relation, name and own phone. Each profile row is filled by tapping it
 * and answering its dialog. The test then checks what the fake server stored for the new IMEI.
 * Rows are addressed by view id with a #n index, so their on-screen order matters.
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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Binding a new watch with the child's profile filled in. */
public class AddWatchTest extends AppTest {

    /**
     * The parameter named value is the row id to tap, and text is what gets typed into the dialog
     * before it is confirmed.
     */
    private static void set(Host host, String value, String text) {
        host.tap(value);
        host.type("dialogInput", text);
        host.tap("确定");
    }

    @Test
    public void watchIsBoundWithItsProfile() {
        server.state().bindWatch("13900000131", "860000000000131", "Mum");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000131");
        host.open(new Intent(RuntimeEnvironment.getApplication(), AddWatchActivity.class)
                .putExtra("BIND_WATCH", true).putExtra("imei", "860000000000139").putExtra("device_type", 0L)
                .putExtra("relation_id", 1).putExtra("name", "Mum").putExtra("my_phone", "13900000131"));
        // the rows' values, top to bottom: birthday, height, name, phone, gender, weight
        set(host, "etValue#3", "Ben");
        set(host, "etValue#4", "13800000139");
        // Gender uses a choice dialog instead of text input, so it is picked and confirmed
        // separately.
        host.tap("etValue#5");
        host.tap("Boy");
        host.tap("tv_confirm");
        host.tap("etValue#6");
        // The weight row opens a number picker, and its title is checked before typing into it.
        assertTrue(host.screen().contains("请选择体重（kg）"));
        host.type("numberpicker_input", "35");
        host.tap("确定");
        host.tap("添加");
        // The server keeps the weight as text, so 35 is compared as the string "35".
        assertEquals("35", server.state().watch("860000000000139").info.get("weight").getAsString());
        assertEquals(host.screen(), "Ben", server.state().watch("860000000000139").info.get("name").getAsString());
        assertEquals("13800000139", server.state().watch("860000000000139").info.get("phone").getAsString());
        // The Boy choice is stored as lower-case boy under the key sex.
        assertEquals("boy", server.state().watch("860000000000139").info.get("sex").getAsString());
        // The signed-in account's openid must appear among the new watch's members, which shows
        // the bind attached it.
        assertTrue(server.state().watch("860000000000139").members.containsKey(
                server.state().accountByPhone("13900000131").get("openid").getAsString()));
        // the app moves on to the main screen a moment after the bind
        until(host, MainActivity.class);
    }
}
