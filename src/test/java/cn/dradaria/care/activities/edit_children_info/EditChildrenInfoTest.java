/*
 * Covers the child's profile screen in two ways. The first test reaches it from the bind-success
 * screen, fills the name and then the gender, birthday, height and weight through the pickers,
 * saves, and compares the watch's info on the server. The second serves a remote portrait from a
 * local socket, and answers only after the screen is showing. It then pumps the looper until the
 * avatar changes and expects nothing logged under Glide's executor tag. The until helper comes
 * from ChildDetailTest.
 */
package cn.dradaria.care.activities.edit_children_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static cn.dradaria.care.activities.children_detail.ChildDetailTest.until;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.choose_school.ChooseSchoolActivity;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The child's profile after binding: name, then gender, birthday, height and weight from the pickers, saved. */
public class EditChildrenInfoTest extends AppTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void theProfileIsFilledThroughThePickersAndSaved() {
        Host host = Family.signedIn(server);
        // signedIn ends on the bind-success screen, and its next button opens the profile.
        host.tap("next_button");
        host.type("eci_et_nickname", "Lily");
        host.tap("eci_layout_gender");
        host.tap("Girl");
        host.tap("eci_layout_birthday");
        // Accepts the date picker's default.
        host.tap(text(R.string.confirm));
        // The default date is not fixed by the test, so the shown value is kept for comparison.
        String birthday = ((TextView) host.find("eci_tv_birthday")).getText().toString();
        host.tap("eci_layout_height");
        host.tap("130 cm");
        host.tap("eci_layout_weight");
        // Accepts the weight picker's default, which the server later stores as 40.
        host.tap(text(R.string.confirm));
        host.tap("eci_btn_submit");
        // Waits until the school screen is current, which follows a successful submit.
        until(host, ChooseSchoolActivity.class);
        assertEquals(text(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        JsonObject child = server.state().watch(Family.IMEI).info;
        // Girl is stored as sex "1", so the joined fields read "Lily 1 130 40".
        assertEquals("Lily 1 130 40", child.get("name").getAsString() + " " + child.get("sex").getAsString() + " "
                + child.get("height").getAsString() + " " + child.get("weight").getAsString());
        assertTrue(birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(birthday, child.get("birthday").getAsString());
        // the girl's picture that the gender picked went up as the avatar
        assertTrue(child.get("avator").getAsString().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void aRemotePortraitThatArrivesAfterTheScreenShowsIsSetOnTheMainThread() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed when the try block ends.
        try (ServerSocket portraitHost = new ServerSocket(0)) {
            Host host = Family.signedIn(server);
            ImageView avatar = host.open(new Intent(RuntimeEnvironment.getApplication(), EditChildrenInfoActivity.class).putExtra("bind_imei", Family.IMEI)
                    .putExtra("DEVICE_PORTRAIT", "http://127.0.0.1:" + portraitHost.getLocalPort() + "/portrait.png")).findViewById(R.id.eci_iv_avatar);
            // The first drawable is kept and later compared by identity to spot the new image.
            Drawable before = avatar.getDrawable();
            try (Socket request = portraitHost.accept()) { // the portrait's host answers once the screen shows
                BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.US_ASCII));
                // Reads the request headers up to the blank line that ends them; the request body
                // is not used.
                while (!in.readLine().isEmpty()) { }
                byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/banner_task_template_205.png"));
                // An HTTP/1.0 reply with Content-Length; closing the socket at the end of the try
                // ends the body.
                request.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Length: " + png.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                request.getOutputStream().write(png);
            }
            // Up to 100 pumps of 100 ms, about 10 s in all, stopping as soon as the avatar
            // changes.
            for (int i = 0; i < 100 && avatar.getDrawable() == before; i++) {
                host.pumpFor(100);
            }
            // Runs any tasks still posted to the main looper before the check.
            host.pump();
            assertNotSame(before, avatar.getDrawable());
            // Glide's executor threads log their failures under this tag, so an empty log means
            // setting the image raised nothing there.
            assertTrue(ShadowLog.getLogsForTag("GlideExecutor").isEmpty());
        }
    }
}
