package cn.dradaria.care.video_call;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;

/** A video call from the watch. */
public class VideoChatViewActivityTest extends AppTest {
    static final String PHONE = "13900000014", IMEI = "860000000000014";

    @Test
    public void aCallFromTheWatchRingsAndCanBeRejected() {
        Host host = signIn(PHONE, IMEI);
        server.state().watchCall(IMEI, server.state().accountByPhone(PHONE).get("openid").getAsString());
        host.pumpFor(1500);
        assertEquals(VideoChatViewActivity.class, host.current().getClass());

        host.tap(host.current().getString(R.string.reject_call));
        host.pumpFor(500);
        assertEquals(1, server.received("/" + IMEI + "/video").stream().filter(r -> r.method.equals("DELETE")).count());
        assertNotEquals(VideoChatViewActivity.class, host.current().getClass());
    }
}
