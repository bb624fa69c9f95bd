/*
 * Walks through voice reminders from watch management. It opens the list and adds a reminder from
 * the editor with its starting time, then checks the watch config's clock array and the list. It
 * saves again after the server time changes, and finally deletes the reminder from its editor.
 * Every check reads the clock array in the stub server's stored config.
 */
package cn.dradaria.care.activities.voice_remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_voice_remind.AddVoiceRemindActivity;
import cn.dradaria.care.activities.watch_management.WatchManagementActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Voice reminders, opened from watch management: one is added from the list, shown there, then deleted from its editor. */
public class VoiceRemindTest extends AppTest {
    static final String PHONE = "13900000075", IMEI = "860000000000075";

    @Test
    public void reminderIsAddedListedAndDeleted() {
        Host host = Login.withWatch(server, PHONE, IMEI);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchManagementActivity.class));
        host.tap("voice_remind_item");
        host.pumpFor(300);
        host.tap("list_button");
        assertEquals(AddVoiceRemindActivity.class, host.current().getClass());
        // The editor's title is found by its string resource, so the check holds in any locale.
        assertNotNull(host.screen(), host.find(host.current().getString(R.string.add_voice_remind_title)));
        host.tap("save_button");
        host.pumpFor(1500);
        // The wheels are not moved, so the new reminder is saved with the time they start at,
        // 11:29.
        assertEquals(1, server.state().watch(IMEI).config.getAsJsonArray("clock").size());
        assertEquals("11:29", server.state().watch(IMEI).config.getAsJsonArray("clock").get(0).getAsJsonObject().get("time").getAsString());
        assertEquals(VoiceRemindActivity.class, host.current().getClass());
        assertTrue(host.screen().contains("11:29"));

        // Set to 07:05 meanwhile: saved again without moving the wheels, it stays at 07:05.
        server.state().watch(IMEI).config.getAsJsonArray("clock").get(0).getAsJsonObject().addProperty("time", "07:05");
        // Opening the list again makes it reload and show the time changed on the server.
        host.open(new Intent(RuntimeEnvironment.getApplication(), VoiceRemindActivity.class));
        host.tap("07:05");
        host.tap("save_button");
        host.pumpFor(1500);
        assertEquals("07:05", server.state().watch(IMEI).config.getAsJsonArray("clock").get(0).getAsJsonObject().get("time").getAsString());

        // Tapping the row opens its editor, where bodyLayout deletes the reminder.
        host.tap("07:05");
        assertEquals(AddVoiceRemindActivity.class, host.current().getClass());
        host.tap("bodyLayout");
        host.pumpFor(1500);
        assertEquals(0, server.state().watch(IMEI).config.getAsJsonArray("clock").size());
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.dradaria.care.R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }
}
