/*
 * Drives the firmware and app update screens against releases published on the stub server. The
 * firmware tests publish a release, sign in, open the firmware screen and read the version text
 * and the update button's state; tapping the button must change the watch's firmware on the
 * server. The app test publishes a release after sign-in and visits the update screen twice from
 * My account. It then checks that the auto-update switch first asks for install rights, and that
 * it flips the stored setting once they are granted.
 */
package cn.dradaria.care.activities.morefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.user_data.UserDataActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.DownloadPathStore;

/** Updates: the watch's firmware and the app itself. */
public class UpdateTest extends AppTest {

    @Test
    public void newFirmwareIsOfferedAndInstalled() {
        server.state().bindWatch("13900000071", "860000000000071", "Dad");
        // The notes text is later looked up as a view's text on screen, which proves the notes are
        // shown.
        server.state().releaseFirmware("1.1.0", "2048", "Faster steps");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000071");
        host.open(new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class));
        assertNotNull(host.screen(), host.find("Faster steps"));
        assertTrue(((TextView) host.find("version_text")).getText().toString().contains("1.1.0"));
        // One tap must be enough, because the server's record of the watch's firmware is read
        // straight after it.
        host.tap("update_button");
        assertEquals("1.1.0", server.state().watch("860000000000071").info.get("firmware").getAsString());
        // the request is sent once: the button waits for the watch's result
        assertFalse(host.screen(), host.find("update_button").isEnabled());
    }

    @Test
    public void latestFirmwareOffersNothing() {
        server.state().bindWatch("13900000072", "860000000000072", "Dad");
        // The notes are empty and the version is the one the test treats as already on the watch,
        // so the button must stay disabled.
        server.state().releaseFirmware("1.0.0", "2048", "");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000072");
        host.open(new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class));
        assertTrue(host.screen(), ((TextView) host.find("version_text")).getText().toString().contains("1.0.0"));
        assertFalse(host.find("update_button").isEnabled());
    }

    @Test
    public void appUpdateOffersTheNewReleaseAndAsksForInstallRights() {
        Host host = Login.withWatch(server, "13900000073", "860000000000073");
        // The release is published after signing in, so only a check made while visiting the
        // screen can find it.
        server.state().releaseApp("1.2.0", "Quicker maps");
        // from My account, and again after Back: each visit checks
        host.open(new Intent(RuntimeEnvironment.getApplication(), UserDataActivity.class));
        // removedevice_layout_id is the entry tapped from My account. The Back and the second tap
        // check that a second visit also checks for updates.
        host.tap("removedevice_layout_id");
        host.pumpFor(500);
        host.back();
        host.tap("removedevice_layout_id");
        host.pumpFor(500);
        assertTrue(host.screen(), ((TextView) host.find("version_text")).getText().toString().contains("1.2.0"));
        assertNotNull(host.find("Quicker maps"));
        assertTrue(host.find("update_button").isEnabled());
        // Install rights are not yet granted, so the switch must send the user to the system
        // screen for unknown app sources; this shows as the last intent leaving the app.
        host.tap("auto_update_switch");
        List<String> sent = host.outsideIntents();
        assertTrue(sent.get(sent.size() - 1).contains("MANAGE_UNKNOWN_APP_SOURCES"));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // The stored state is read just before the tap, so the check holds whichever way the
        // switch started.
        boolean auto = DownloadPathStore.getInstance(RuntimeEnvironment.getApplication()).isEnabled();
        host.tap("auto_update_switch");
        assertEquals(!auto, DownloadPathStore.getInstance(RuntimeEnvironment.getApplication()).isEnabled());
    }
}
