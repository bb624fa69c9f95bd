/*
 * Tests joining a watch by code. codePage binds IMEI to ADMIN, signs in a different phone and
 * opens InvitedCodeActivity with a DeviceInfo for that watch. isMember looks up the phone's openid
 * and checks the watch's member map. The correct code is read from the fake server's authcode
 * entry, so the test relies on no fixed value.
 */
package cn.dradaria.care.activities.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.lk.baselibrary.dao.DeviceInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Joining a watch that has an admin with the code the watch shows. */
public class InvitedCodeTest extends AppTest {
    static final String ADMIN = "13900000061", IMEI = "860000000000061";

    private static Host codePage(String phone) {
        // The admin is bound before sign-in, so the watch already has an admin when the other
        // phone joins.
        server.state().bindWatch(ADMIN, IMEI, "Dad");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        DeviceInfo watch = new DeviceInfo();
        watch.setImei(IMEI);
        watch.setVendor(20000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitedCodeActivity.class);
        intent.putExtra("deviceinfo", watch);
        host.open(intent);
        return host;
    }

    private static boolean isMember(String phone) {
        // Each phone checked here has signed in through codePage, so its account exists on the
        // server.
        String openid = server.state().accountByPhone(phone).get("openid").getAsString();
        return server.state().watch(IMEI).members.containsKey(openid);
    }

    @Test
    public void theWatchsCodeJoinsTheWatch() {
        Host host = codePage("13900000062");
        host.type("code_input", server.state().watch(IMEI).kv("authcode").get("code").getAsString());
        host.tap("confirm_button");
        assertTrue(isMember("13900000062"));
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void aWrongCodeIsRefused() {
        Host host = codePage("13900000063");
        // A fixed wrong value, which must be refused with a toast and give no membership.
        host.type("code_input", "000000x");
        host.tap("confirm_button");
        assertEquals("注册码输入错误", ShadowToast.getTextOfLatestToast());
        assertFalse(isMember("13900000063"));
    }
}
