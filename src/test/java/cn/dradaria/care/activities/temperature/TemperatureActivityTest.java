/*
 * Tests the body temperature screen against readings and settings held by the stub server. The
 * before-method binds a watch and signs in, and each test opens TemperatureActivity itself,
 * seeding readings first where it needs them. Helpers read a TextView's text and count the entries
 * of the chart's first data set. The tests cover measuring now with its countdown label and the
 * new reading, the auto-report switch and the frequency dialog's validation, the previous day's
 * data, and a measurement that ends after the screen is reopened.
 */
package cn.dradaria.care.activities.temperature;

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


/** Body temperature: the day's readings, measuring now with the countdown, and auto-report settings. */
public class TemperatureActivityTest extends AppTest {
    private static final String IMEI = "860000000000086";
    private Host host;

    @Before
    public void signIn() {
        server.state().bindWatch("13900000086", IMEI, "Dad");
        server.state().watch(IMEI).info.addProperty("avator", server.baseUrl() + "files/avatar");
        host = new Host();
        Login.bySmsCode(host, server, "13900000086");
    }

    private String text(String id) {
        // A view with the id that is not a TextView makes the cast throw and fails the test.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The points the chart draws. */
    private int points() {
        LineChart chart = (LineChart) host.find("chart_view");
        // A chart with no data counts as zero points, so an empty day reads 0 instead of throwing.
        return chart.getData() == null ? 0 : chart.getData().getDataSetByIndex(0).getEntries().size();
    }

    private TemperatureActivity open() {
        return (TemperatureActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), TemperatureActivity.class));
    }

    @Test
    public void measuresNowAndShowsTheNewReading() {
        server.state().healthReading(IMEI, "temperature", "36.5");
        open();
        assertEquals("36.5", text("text_device"));

        host.tap("chart_page_layout");
        host.pumpFor(1500);
        // Only the measuring prefix and the open bracket are checked, because the countdown inside
        // the brackets changes with time.
        assertTrue(text("text_gate_name"), text("text_gate_name").startsWith("测量中("));
        // Exactly one POST to heart_temperature starts the measurement; other methods on that path
        // are not counted.
        assertEquals(1, server.received("heart_temperature").stream().filter(r -> r.method.equals("POST")).count());

        // A newer reading arriving during the measurement replaces the shown value, and the label
        // returns to the start text.
        server.state().healthReading(IMEI, "temperature", "37.1");
        host.pumpFor(1500);
        assertEquals("37.1", text("text_device"));
        assertEquals("开始测量", text("text_gate_name"));
    }

    @Test
    public void switchesAutoReportAndSetsItsFrequency() {
        open();
        host.tap("deviceAvatar");
        host.tap("text_socket");
        // A negative frequency is refused with the toast, and the dialog stays open for the next
        // value.
        host.type("dialogInput", "-5");
        host.tap("dialogConfirm");
        assertEquals("请输入正确的上报频率", ShadowToast.getTextOfLatestToast());
        host.type("dialogInput", "30");
        host.tap("dialogConfirm");
        // After the deviceAvatar tap the stored switch is 0; the frequency is kept as the string
        // 30, and the label shows it as 30 minutes per report.
        assertEquals("0", server.state().watch(IMEI).kv("health:temperature").get("switch").getAsString());
        assertEquals("30", server.state().watch(IMEI).kv("health:temperature").get("frequency").getAsString());
        assertEquals("30分钟/次", text("text_socket"));
    }

    @Test
    public void anEmptyFrequencyIsRefusedWithTheToast() {
        open();
        // Without the deviceAvatar tap first, the dialog still opens, and an empty value gets the
        // same toast as a negative one.
        host.tap("text_socket");
        host.type("dialogInput", "");
        host.tap("dialogConfirm");
        assertEquals("请输入正确的上报频率", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDayBeforeWithoutReadingsDrawsNoneOfToday() {
        // Clearing the list leaves only the single reading added next, so today's chart has
        // exactly one point.
        server.state().watch(IMEI).list("health:temperature").clear();
        server.state().healthReading(IMEI, "temperature", "36.5");
        open();
        assertEquals(1, points());

        // detail_layout moves to the previous day; the last heart_temperature request must ask for
        // the date textSystem now shows, and that day has no readings to draw.
        host.tap("detail_layout");
        var asked = server.received("heart_temperature");
        assertEquals(text("textSystem"), asked.get(asked.size() - 1).s("date"));
        assertEquals(0, points());
    }

    @Test
    public void aMeasurementEndingOnTheReopenedScreenOfAWatchWithoutReadingsShowsTheDash() {
        server.state().watch(IMEI).list("health:temperature").clear();
        open();
        host.tap("chart_page_layout");
        // Leaving during the measurement and opening a new screen is the case under test: the new
        // screen must still end the measurement.
        host.back();
        open();
        // the minute of the measurement passes with no reading from the watch
        for (int s = 0; s < 90 && !text("text_gate_name").equals("开始测量"); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("开始测量", text("text_gate_name"));
        // With no reading at all, the value shows the dash placeholder.
        assertEquals("——", text("text_device"));
    }
}
