package cn.dradaria.care.push;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.heytap.msp.push.HeytapPushManager;
import com.igexin.sdk.PushManager;
import com.vivo.push.ups.VUpsManager;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CareServer;

import unnamed.PushConfig;

/**
 * Phones of other makers: Getui (or, with it off, the vendor's channel) registers the app, its id
 * reaches the server, and a message that the vendor delivers reaches the app.
 */
public class GetuiIntentServiceTest extends AppTest {

    @After
    public void getuiOn() {
        PushConfig.useGetui = true;
    }

    /** What the account of that phone last registered for push with the server: its cid or alias. */
    static String registered(String phone, String key) {
        List<CareServer.Req> sent = server.received(server.state().accountByPhone(phone).get("openid").getAsString() + "/push");
        return sent.get(sent.size() - 1).s(key);
    }

    @Test
    public void getuiClientIdReachesTheServerAndAPassThroughPayloadIsShown() {
        ShadowBuild.setManufacturer("OPPO");
        Host host = signIn("13900000018", "860000000000018");
        String cid = registered("13900000018", "cid");
        assertTrue(cid, PushManager.getInstance().deliver(cid, "watch is home"));
        // The service takes the message on its own thread.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            host.pumpFor(200);
        }
        assertEquals("watch is home", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vivoTokenReachesTheServerAndAPassThroughMessageTheReceiver() {
        vendorChannel("vivo", "13900000019", "860000000000019",
                () -> VUpsManager.getInstance().transmit("watch is home"),
                "VIVO:UnvarnishedMessage{message=watch is home}");
    }

    @Test
    public void oppoRegisterIdReachesTheServerAndADataMessageTheService() {
        vendorChannel("OPPO", "13900000020", "860000000000020",
                () -> HeytapPushManager.sendDataMessage("watch is home"), "OPPO:watch is home");
    }

    /** On a phone of that maker with Getui off, signs in: the maker's id reaches the server. */
    static Host vendorSignIn(String maker, String phone, String imei) {
        ShadowBuild.setManufacturer(maker);
        PushConfig.useGetui = false;
        Host host = signIn(phone, imei);
        assertFalse(registered(phone, "alias").isEmpty());
        return host;
    }

    /** With Getui off, the maker's id reaches the server, and the message delivered has the app log what it got. */
    private static void vendorChannel(String maker, String phone, String imei, BooleanSupplier deliver, String logged) {
        Host host = vendorSignIn(maker, phone, imei);
        assertTrue(deliver.getAsBoolean());
        host.pumpFor(1000);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith(logged)));
    }
}
