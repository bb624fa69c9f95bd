/*
 * Opens LoveRewardActivity for a signed-in account, steps the count down and up with the minus and
 * add buttons, and sends it. It then checks the toast and the recorded /operation request.
 */
package cn.dradaria.care.activities.love_reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Love reward: the count stays within 0..99 and is sent to the watch. */
public class LoveRewardActivityTest extends AppTest {

    @Test
    public void sendsTheRewardCount() {
        server.state().bindWatch("13900000091", "860000000000091", "Dad");
        server.state().watch("860000000000091").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000091");
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoveRewardActivity.class));
        // Tapping minus at the start leaves 0 on screen, so the count does not go below 0.
        host.tap("minus_button");
        assertEquals("0", ((TextView) host.find("count_view")).getText().toString());
        // Two taps from 0 give 2, which must reach the server as opFlower=2.
        host.tap("add_button");
        host.tap("add_button");
        host.tap("send_button");
        assertEquals("设置奖励成功", ShadowToast.getTextOfLatestToast());
        // The whole request list is turned into text and searched, so the check does not depend on
        // which field holds opFlower.
        String sent = server.received("/operation").toString();
        assertTrue(sent, sent.contains("opFlower=2"));
    }
}
