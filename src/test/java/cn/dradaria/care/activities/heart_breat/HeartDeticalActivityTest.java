/*
 * Tests the heart-rate screen against the fake server, with signIn binding one fixed IMEI to a
 * fresh account before each test. Readings are seeded with healthReading before the screen opens.
 * Helpers read a TextView's text and count the chart's first data set. Time is driven with the
 * host's pump or the main looper: a measurement sends one POST, shows a countdown, then the new
 * reading, or a dash when none arrives. The auto-report switch and frequency are stored per watch.
 */
package cn.dradaria.care.activities.heart_breat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.github.mikephil.charting.charts.LineChart;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Heart rate: the day's readings, measuring now with the countdown, and auto-report settings. */
public class HeartDeticalActivityTest extends AppTest {
    /**
     * Every test uses this watch, and signIn binds it before each one.
     */
    private static final String IMEI = "860000000000085";
    private Host host;

    @Before
    public void signIn() {
        server.state().bindWatch("13900000085", IMEI, "Dad");
        server.state().watch(IMEI).info.addProperty("avator", server.baseUrl() + "files/avatar");
        host = new Host();
        Login.bySmsCode(host, server, "13900000085");
    }

    /**
     * Casts the found view to TextView, so the id must name a text view.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The points the chart draws. */
    private int points() {
        LineChart chart = (LineChart) host.find("line_chart");
        // A chart with no data counts as zero points instead of throwing. Otherwise only the
        // entries of data set 0 are counted.
        return chart.getData() == null ? 0 : chart.getData().getDataSetByIndex(0).getEntries().size();
    }

    private HeartDeticalActivity open() {
        return (HeartDeticalActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), HeartDeticalActivity.class));
    }

    @Test
    public void measuresNowAndShowsTheNewReading() {
        server.state().healthReading(IMEI, "heart", "72");
        open();
        assertEquals("72", text("tv_heart_value"));

        host.tap("ll_measure");
        // 1500 ms lands inside the countdown, before it ends, so the label still shows it.
        host.pumpFor(1500);
        assertTrue(text("tv_measure"), text("tv_measure").startsWith("测量中("));
        // Only POSTs are counted, so the request that loaded the screen does not add to the one
        // measurement request.
        assertEquals(1, server.received("heart_temperature").stream().filter(r -> r.method.equals("POST")).count());

        // The new reading is seeded while the countdown runs, and the next pump must pick it up
        // and reset the label.
        server.state().healthReading(IMEI, "heart", "88");
        host.pumpFor(1500);
        assertEquals("88", text("tv_heart_value"));
        assertEquals("开始测量", text("tv_measure"));
    }

    @Test
    public void switchesAutoReportAndSetsItsFrequency() {
        open();
        host.tap("iv_switch");
        host.tap("tv_frequency");
        // A negative frequency is refused with a toast, and the dialog stays open, since the
        // second value is typed into the same input.
        host.type("dialogInput", "-5");
        host.tap("dialogConfirm");
        assertEquals("请输入正确的上报频率", ShadowToast.getTextOfLatestToast());
        host.type("dialogInput", "30");
        host.tap("dialogConfirm");
        // After one tap the switch is stored as 0, and the frequency as 30, under the watch's
        // health:heart key.
        assertEquals("0", server.state().watch(IMEI).kv("health:heart").get("switch").getAsString());
        assertEquals("30", server.state().watch(IMEI).kv("health:heart").get("frequency").getAsString());
        assertEquals("30分钟/次", text("tv_frequency"));
    }

    @Test
    public void theDayBeforeWithoutReadingsDrawsNoneOfToday() {
        // Clearing the list first makes the single seeded reading the only point, so today counts
        // exactly 1.
        server.state().watch(IMEI).list("health:heart").clear();
        server.state().healthReading(IMEI, "heart", "72");
        open();
        assertEquals(1, points());

        host.tap("ll_last_day");
        var asked = server.received("heart_temperature");
        // The latest heart_temperature request must ask for the date now shown on screen.
        assertEquals(text("tv_date"), asked.get(asked.size() - 1).s("date"));
        assertEquals(0, points());
    }

    @Test
    public void aMeasurementEndingOnTheReopenedScreenOfAWatchWithoutReadingsShowsTheDash() {
        // With no readings at all, nothing can end the measurement early.
        server.state().watch(IMEI).list("health:heart").clear();
        open();
        host.tap("ll_measure");
        // The screen is left and reopened while measuring, and the new screen must still finish
        // the countdown.
        host.back();
        open();
        // the minute of the measurement passes with no reading from the watch
        for (int s = 0; s < 90 && !text("tv_measure").equals("开始测量"); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("开始测量", text("tv_measure"));
        // The dash stands for no value, in place of a number.
        assertEquals("——", text("tv_heart_value"));
    }
}
