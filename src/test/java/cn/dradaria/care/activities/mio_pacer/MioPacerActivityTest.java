/*
 * Tests the step screen against the fake server, with signIn binding one fixed IMEI to its account
 * before each test. Steps are seeded with addSteps before MioPacerActivity opens. The target is
 * set through a dialog and read back from the watch's aim field, the toast and the target label.
 * One test runs under a German default locale and, in finally, restores the locale and clears the
 * seeded steps.
 */
package cn.dradaria.care.activities.mio_pacer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.lk.baselibrary.customview.CircleProgreseView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The day's steps against the target, and setting today's target. */
public class MioPacerActivityTest extends AppTest {
    private static final String IMEI = "860000000000081";
    private Host host;

    @Before
    public void signIn() {
        server.state().bindWatch("13900000081", IMEI, "Dad");
        server.state().watch(IMEI).info.addProperty("avator", server.baseUrl() + "files/avatar");
        host = new Host();
        Login.bySmsCode(host, server, "13900000081");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void showsTodaysStepsAndSetsTheTarget() {
        // Steps must be seeded before the screen opens, since the count is checked right after.
        server.state().addSteps(IMEI, 4321);
        host.open(new Intent(RuntimeEnvironment.getApplication(), MioPacerActivity.class));
        assertEquals("4321", text("step_count_text"));

        host.tap("edit_traget");
        host.type("dialogInput", "12000");
        host.tap("dialogConfirm");
        // The typed text 12000 must arrive on the server as the int aim.
        assertEquals(12000, server.state().watch(IMEI).aim);
        assertEquals("今日目标步数设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12000", text("target_text"));
    }

    @Test
    public void stepsShowOnAPhoneWhoseNumbersUseADecimalComma() {
        Locale locale = Locale.getDefault();
        // German formatting uses a comma as the decimal mark, and the step text and progress must
        // still come out as under the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            server.state().addSteps(IMEI, 4321);
            host.open(new Intent(RuntimeEnvironment.getApplication(), MioPacerActivity.class));
            assertEquals("4321", text("step_count_text"));
            // The value must be exactly 43, with zero tolerance, for 4321 steps under this locale.
            assertEquals(43f, ((CircleProgreseView) host.find("circle_progress")).getProgress(), 0f);
        } finally {
            // The locale and the seeded steps are reset in finally, so later tests see the old
            // locale and no leftover steps even after a failed assertion.
            Locale.setDefault(locale);
            server.state().watch(IMEI).steps.clear();
        }
    }

    @Test
    public void anEmptyTargetIsAskedFor() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), MioPacerActivity.class));
        host.tap("edit_traget");
        host.type("dialogInput", "");
        host.tap("dialogConfirm");
        assertEquals("请先输入目标步数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTodaysTargetCanBeSet() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), MioPacerActivity.class));
        // Moves the screen off today to the next day.
        host.tap("date_nav_next");
        // another day's target row is disabled: the tap opens no dialog
        host.tap("edit_traget");
        assertNull(host.dialog());
        // Only POSTs to step/daily are counted, so requests that read steps do not fail this
        // check.
        assertEquals(0, server.received("step/daily").stream().filter(r -> r.method.equals("POST")).count());
    }
}
