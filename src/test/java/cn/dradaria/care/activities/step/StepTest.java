/*
 * Checks the sports page's goal and week totals, and the totals of a week of history handed to the
 * step screen in the intent. It also checks setting the daily target with the picker. Every test
 * first signs in with one bound watch.
 */
package cn.dradaria.care.activities.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.bean.SportData;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The sports page's goal and week totals, the week's step history it hands on, and setting the daily target. */
public class StepTest extends AppTest {
    private static final String IMEI = "860000000000082";
    private Host host;

    @Before
    public void signIn() {
        server.state().bindWatch("13900000082", IMEI, "Dad");
        server.state().watch(IMEI).info.addProperty("avator", server.baseUrl() + "files/avatar");
        host = new Host();
        Login.bySmsCode(host, server, "13900000082");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Builds a SportData through Gson from JSON text. Floats print as Java writes them, so 0.1f
     * becomes 0.1 and 1000f becomes 1000.0.
     */
    private static SportData day(String name, int steps, float calorie, float km) {
        return new com.google.gson.Gson().fromJson("{\"day\":\"" + name + "\",\"step\":" + steps
                + ",\"calorie\":" + calorie + ",\"distance\":" + km + "}", SportData.class);
    }

    @Test
    public void weekHistoryAddsUpTheDays() {
        server.state().addSteps(IMEI, 3000);
        host.tap("Sports");
        // The goal text must match the watch's aim exactly. The next check needs 120 kcal and 1.5
        // km as quoted texts in the screen dump.
        assertTrue(host.screen(), host.find("Goal: " + server.state().watch(IMEI).aim + " steps") != null);
        // the week's totals in plain form
        assertTrue(host.screen(), host.screen().contains("\"120 kcal\"") && host.screen().contains("\"1.5 km\""));

        ArrayList<SportData> week = new ArrayList<>();
        week.add(day("12-14", 1000, 0.1f, 1000f));
        week.add(day("12-15", 2500, 0.2f, 500f));
        // 1000 + 2500 gives 3500 steps, 0.1 + 0.2 gives 0.3 kcal, and 1000 + 500 gives 1500 km.
        // The step screen must add the days as given, with the distance shown unconverted.
        host.open(new Intent(RuntimeEnvironment.getApplication(), StepActivity.class).putParcelableArrayListExtra("INTENT_DATA", week));
        assertEquals("3500 steps", text("step_text"));
        assertEquals("0.3 kcal", text("calorie_text"));
        assertEquals("1500 km", text("distance_text"));
    }

    @Test
    public void setsTheDailyTargetWithThePicker() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), SportSetActivity.class));
        host.tap("step_target_layout");
        // Confirming without moving the picker must set the target to 8000, both on the server and
        // on screen.
        host.tap("confirm");
        assertEquals(8000, server.state().watch(IMEI).aim);
        assertEquals("8000 steps", text("step_target_text"));
    }
}
