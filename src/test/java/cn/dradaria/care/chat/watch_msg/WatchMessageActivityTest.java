/*
 * Checks the watch message centre: an event pushed from the watch is shown as its localized text,
 * and a tap leads on to its notification settings. The event is seeded before the screen opens,
 * and the screen receives the IMEI as "bind_imei". Turning a setting on that screen must send
 * exactly one update request.
 */
package cn.dradaria.care.chat.watch_msg;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.chat.watch_msg_settings.WatchMessageSettingsActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The watch message centre and its notification settings. */
public class WatchMessageActivityTest extends AppTest {
    static final String PHONE = "13900000013", IMEI = "860000000000013";

    @Test
    public void listsTheWatchsMessagesAndOpensTheirSettings() {
        Host host = signIn(PHONE, IMEI);
        // A watch-setting event with scene 7 and topic 1, which the screen must render as the
        // watchScene7Topic1 string.
        JsonObject f = new JsonObject();
        f.addProperty("scene", 7);
        f.addProperty("topic", 1);
        server.state().watchEvent(IMEI, "watchSetting", f);
        // Lets the pushed event arrive before the message centre is opened.
        host.pumpFor(300);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WatchMessageActivity.class);
        i.putExtra("bind_imei", IMEI);
        host.open(i);
        host.pumpFor(1000);
        String text = RuntimeEnvironment.getApplication().getString(R.string.watchScene7Topic1);
        assertTrue(host.screen(), host.screen().contains(text));

        host.tap("bodyLayout");
        host.pumpFor(1000);
        assertEquals(WatchMessageSettingsActivity.class, host.current().getClass());
        // One tap on the label must produce exactly one setting update on the server.
        host.tap("setting_label");
        host.pumpFor(500);
        assertEquals(1, server.received("api/setting/update").size());
    }
}
