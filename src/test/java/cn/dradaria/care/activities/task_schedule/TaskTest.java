/*
 * Covers the task screens of the child's watch. Each test starts from TaskMainActivity after the
 * before-method binds the watch, gives it an avatar URL and signs in by SMS code. Two tests add a
 * custom task and a template-based habit task, then count tasks of that type in the server's list.
 * Another checks that leaving the weekday picker keeps the earlier repeat choice. The statistics
 * test seeds a completed task dated today and looks for its name and points on screen, and the
 * reminder test toggles the switch and reads the saved status.
 */
package cn.dradaria.care.activities.task_schedule;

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

/** The child's tasks: the list, new tasks (custom or from a template), statistics and the reminder. */
public class TaskTest extends AppTest {
    private static final String IMEI = "860000000000088";
    private Host host;

    @Before
    public void signIn() {
        server.state().bindWatch("13900000088", IMEI, "Dad");
        // The avatar URL points at a file on the stub server.
        server.state().watch(IMEI).info.addProperty("avator", server.baseUrl() + "files/avatar");
        host = new Host();
        Login.bySmsCode(host, server, "13900000088");
        host.open(new Intent(RuntimeEnvironment.getApplication(), TaskMainActivity.class));
    }

    /** The watch's tasks of one type (the server lives as long as the test class). */
    private List<JsonObject> tasks(String type) {
        // The list is copied before filtering, so removeIf never changes the server's stored
        // tasks. The counts of exactly one in the tests rely on each task type being added by only
        // one test, since the server state outlives each test.
        List<JsonObject> all = new java.util.ArrayList<>(server.state().watch(IMEI).list("tasks"));
        all.removeIf(t -> !type.equals(t.get("taskType").getAsString()));
        return all;
    }

    @Test
    public void customTaskIsAddedAndListed() {
        host.tap("add_button");
        host.tap("cl_task_customize");
        host.tap("btn_save");
        assertEquals(server.state().watch(IMEI).list("tasks").toString(), 1, tasks("CUSTOM").size());
        // At most three back presses return to the list; the loop stops once TaskMainActivity is
        // on top, so the exact depth of the add flow does not matter.
        for (int i = 0; i < 3 && !(host.current() instanceof TaskMainActivity); i++) {
            host.back();
        }
        assertTrue(host.screen(), host.current() instanceof TaskMainActivity && host.screen().contains("Custom task"));
    }

    @Test
    public void backingOutOfTheWeekdaysKeepsTheRepeat() {
        host.tap("add_button");
        host.tap("cl_task_customize");
        host.tap("cl_repeate");
        // Choosing Every week opens the weekday picker, PeriodActivity; leaving it without picking
        // days is the case under test.
        host.tap("Every week");
        assertTrue(host.screen(), host.current() instanceof com.dorrelix.location.function.security_guard.PeriodActivity);
        host.back();
        host.tap("cl_repeate");
        // still every day (item 1)
        assertEquals(1, ((android.app.AlertDialog) host.dialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void habitTaskComesFromATemplate() {
        host.tap("add_button");
        host.tap("cl_task_habit");
        String before = host.screen();
        android.view.View list = host.find("recycler_view");
        assertTrue(before, list instanceof androidx.recyclerview.widget.RecyclerView);
        ((androidx.recyclerview.widget.RecyclerView) list).getChildAt(0).performClick();
        // Pumping lets the template click finish its work before saving.
        host.pump();
        host.tap("btn_save");
        assertEquals(host.screen(), 1, tasks("HABIT").size());
    }

    @Test
    public void statisticsShowTodaysFigures() {
        JsonObject done = new JsonObject();
        // The date uses yyyy-MM-dd in the default time zone, matching the device's today, so the
        // entry counts as today's figures.
        done.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        done.addProperty("points", 7);
        done.addProperty("taskName", "Read a book");
        server.state().watch(IMEI).list("taskDone").add(done);
        host.tap("Statistics");
        assertTrue(host.screen(), host.screen().contains("Read a book"));
        assertTrue(host.screen(), host.screen().contains("7"));
    }

    @Test
    public void reminderSettingIsSaved() {
        host.tap("setting_button");
        host.tap("task_reminder_switch");
        host.tap("btn_save");
        // The failure message lists the task/reminder requests made; a single tap of the switch
        // must leave reminderStatus at 1.
        assertEquals(server.received("task/reminder").toString(), 1, server.state().watch(IMEI).kv("taskReminder").get("reminderStatus").getAsInt());
    }
}
