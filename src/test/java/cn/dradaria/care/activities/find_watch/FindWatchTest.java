/*
 * Signs in with a watch through Login.withWatch, opens FindWatchActivity and taps its confirm
 * button. It then checks the toast and the first save/systemconfig request the fake server
 * recorded: type 4 and the current watch's deviceId.
 */
package cn.dradaria.care.activities.find_watch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Making the watch ring sends a find-watch command (config type 4) for the current watch. */
public class FindWatchTest extends AppTest {

    @Test
    public void ringTheWatch() {
        // The avatar points at a path on the fake server instead of an outside host.
        server.state().watch("860000000000001").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = Login.withWatch(server, "13900000001", "860000000000001");
        host.open(new Intent(RuntimeEnvironment.getApplication(), FindWatchActivity.class));
        host.tap("confirm_button");

        assertEquals("The watch was told to ring", ShadowToast.getTextOfLatestToast());
        // Only the first recorded request is read, so an extra later save would not fail the test.
        assertEquals("4", server.received("save/systemconfig").get(0).s("type"));
        assertEquals("860000000000001", server.received("save/systemconfig").get(0).s("deviceId"));
    }
}
