/*
 * Opens DetailTextActivity with a CONTENT extra, then checks that the text is shown and that
 * tapping it finishes the screen.
 */
package cn.dradaria.care.chat.detail;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The full text of a message; a tap closes it. */
public class DetailTextActivityTest extends AppTest {

    @Test
    public void showsTheTextAndClosesOnTap() {
        // No sign-in is done; the screen needs only its extra.
        Host host = new Host();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailTextActivity.class);
        i.putExtra("CONTENT", "a long message from the watch");
        host.open(i);
        assertTrue(host.screen().contains("a long message from the watch"));
        host.tap("content_text");
        // A null current activity means the tap finished the screen and left nothing open.
        assertNull(host.current());
    }
}
