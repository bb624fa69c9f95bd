/*
 * Tests the settings screen, which a @Before method opens fresh for each test after binding a
 * watch and logging in by SMS code. Feedback must start a chooser intent outside the app. The
 * update check must show a dialog once the server publishes a newer release. Logging out must ask
 * for confirmation and then return to the login screen.
 */
package cn.dradaria.care.function.setting;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings: update check, feedback mail (a chooser of mail apps), log out. */
public class SettingActivityTest extends AppTest {
    private Host host;

    @Before
    public void open() {
        server.state().bindWatch("13900000095", "860000000000095", "Dad");
        server.state().watch("860000000000095").info.addProperty("avator", server.baseUrl() + "files/avatar");
        host = new Host();
        Login.bySmsCode(host, server, "13900000095");
        host.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    @Test
    public void updateCheckAndFeedback() {
        host.tap("feedback_view");
        String sent = host.outsideIntents().toString();
        assertTrue(sent, sent.contains("action.CHOOSER") && sent.contains("%E8%AF%B7%E9%80%89%E6%8B%A9%E9%82%AE%E4%BB%B6"));

        // The release is published after the screen has opened. The screen is therefore opened
        // again and given 500 ms to read it before the update row is tapped.
        server.state().releaseApp("1.2.0", "");
        host.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        host.pumpFor(500);
        host.tap("update_view");
        assertTrue(host.screen(), host.screen().contains("Version 1.2.0 is available"));
        host.tap("OK");
        // No dialog remains after OK, so the update prompt was dismissed.
        assertNull(host.screen(), host.dialog());
    }

    @Test
    public void logOutReturnsToLogin() {
        host.tap("logout_view");
        // button1 is the platform's id for a dialog's positive button, so this tap confirms the
        // logout.
        host.tap("button1");
        assertTrue(host.screen(), host.current() instanceof LoginActivity);
    }
}
