/*
 * Drives the watch-profile edit screen end to end against the fake server held by the AppTest
 * base. Each test binds a watch to a phone number in the server state, signs in through
 * Login.bySmsCode and opens EditWatchInfoActivity through a Host. One test renames the child and
 * checks both the server record and the screen. The other points the avatar at a local socket that
 * never answers, then checks how the image view is replaced.
 */
package cn.dradaria.care.activities.edit_watch_info;

import static cn.dradaria.care.activities.children_detail.ChildDetailTest.untilReplacedOnTheMainThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/** The child's profile on the watch: a new name. */
public class EditWatchInfoTest extends AppTest {

    @Test
    public void nameIsRenamed() {
        server.state().bindWatch("13900000121", "860000000000121", "Mum");
        // The stored name must be in place before the screen opens, since the first assertion
        // looks for it in the loaded view.
        server.state().watch("860000000000121").info.addProperty("name", "Lily");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000121");
        host.open(new Intent(RuntimeEnvironment.getApplication(), EditWatchInfoActivity.class));
        // The screen dump is the failure message, so a missing view shows what was actually
        // rendered.
        assertNotNull(host.screen(), host.find("Lily"));
        host.tap("name_row");
        host.type("input_text", "Lilian");
        host.tap("OK");
        assertEquals("Lilian", server.state().watch("860000000000121").info.get("name").getAsString());
        assertNotNull(host.screen(), host.find("Lilian"));
    }

    @Test
    public void aRemoteAvatarThatAnswersLateIsShownWithoutTouchingTheViewOffTheMainThread() throws Exception {
        // Port 0 lets the system pick a free port. The socket is bound but never accepted on, so a
        // request to it hangs until the try block closes it.
        try (ServerSocket slowHost = new ServerSocket(0)) {
            server.state().bindWatch("13900052006", "860000005200006", "Mum");
            server.state().watch("860000005200006").info.addProperty("avator", "http://127.0.0.1:" + slowHost.getLocalPort() + "/avatar");
            Host host = new Host();
            Login.bySmsCode(host, server, "13900052006");
            ImageView avatar = host.open(new Intent(RuntimeEnvironment.getApplication(), EditWatchInfoActivity.class)).findViewById(R.id.avatar_image);
            // Waits through the shared ChildDetailTest helper until the avatar view has been
            // replaced.
            untilReplacedOnTheMainThread(host, avatar);
        }
    }
}
