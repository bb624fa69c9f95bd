/*
 * Creates reminders of each kind from the reminder hub and checks them in the watch's reminder
 * list on the stub server. Each test starts from an emptied list, so the count of one kind is the
 * count of what the test saved. The custom reminder test also follows the save through its dialog
 * to the main screen and the calendar.
 */
package cn.dradaria.care.activities.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reminders: the hub, the four kinds, their labels, and the calendar of the day's reminders. */
public class ScheduleTest extends AppTest {
    private static final String IMEI = "860000000000087";
    private Host host;

    @Before
    public void signIn() {
        server.state().bindWatch("13900000087", IMEI, "Dad");
        // Clearing the list makes reminders(type) start at zero in every test.
        server.state().watch(IMEI).list("reminders").clear();
        server.state().watch(IMEI).info.addProperty("avator", server.baseUrl() + "files/avatar");
        host = new Host();
        Login.bySmsCode(host, server, "13900000087");
        host.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class));
    }

    /** The watch's reminders of one kind. */
    private List<JsonObject> reminders(int type) {
        // The list is copied before filtering, because removeIf on the server's own list would
        // delete its reminders.
        List<JsonObject> all = new java.util.ArrayList<>(server.state().watch(IMEI).list("reminders"));
        // Keeps only the given type; the tests use 1 for wake-up, 2 for school, 3 for meal and 4
        // for custom.
        all.removeIf(r -> r.get("type").getAsInt() != type);
        return all;
    }

    @Test
    public void customReminderNeedsContentAndIsSavedToTheCalendar() {
        host.tap("cl_customize");
        // Saving with no content must only toast and store nothing.
        host.tap("btn_save");
        assertEquals("Enter the reminder content", ShadowToast.getTextOfLatestToast());
        assertTrue(reminders(4).isEmpty());

        host.tap("cl_reminder_content");
        host.type("edit_text", "Drink water");
        host.tap("OK");
        host.tap("btn_save");
        // The save is confirmed on the dialog's positive button, button1, before the count is
        // read.
        host.tap("button1");
        assertEquals(1, reminders(4).size());
        assertTrue(reminders(4).toString(), reminders(4).get(0).toString().contains("Drink water"));
        assertTrue(host.screen(), host.current() instanceof cn.dradaria.care.activities.main.MainActivity);

        host.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleMainActivity.class));
        assertTrue(host.screen(), host.screen().contains("Drink water"));
    }

    @Test
    public void wakeUpReminderIsSaved() {
        host.tap("cl_wakeup");
        host.tap("btn_save");
        assertEquals(1, reminders(1).size());
    }

    @Test
    public void mealReminderTakesAHabitLabel() {
        host.tap("cl_meal");
        host.tap("btn_add_lable");
        host.type("edit_text", "Brush teeth");
        host.tap("OK");
        assertTrue(host.screen(), host.screen().contains("Brush teeth"));
        host.tap("btn_save");
        assertEquals(1, reminders(3).size());
        // The new label must also be posted to tags/add, which shows in the received requests.
        assertTrue(server.received("tags/add").toString().contains("Brush teeth"));
    }

    @Test
    public void schoolReminderIsSaved() {
        host.tap("cl_school");
        host.tap("btn_save");
        assertEquals(1, reminders(2).size());
    }
}
