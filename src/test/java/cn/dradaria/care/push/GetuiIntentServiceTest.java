package cn.dradaria.care.push;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the Getui and vivo SDKs hand the app: ids go to the server, a pass-through payload is shown. */
public class GetuiIntentServiceTest extends AppTest {

    @Test
    public void vendorIdsReachTheServerAndAPayloadIsShown() {
        Host host = signIn("13900000018", "860000000000018");
        Application app = RuntimeEnvironment.getApplication();
        new GetuiIntentService().onReceiveClientId(app, "gt-cid-1");
        new VIVOPushReceiver().onReceiveRegId(app, "vivo-reg-1");
        new VIVOBasePushMessageReceiver().onReceiveRegId(app, "");
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload("watch is home".getBytes());
        new GetuiIntentService().onReceiveMessageData(app, message);
        host.pumpFor(1000);

        assertEquals("watch is home", ShadowToast.getTextOfLatestToast());
        String sent = server.received("/push").toString();
        assertEquals(sent, 2, server.received("/push").size());
        assertTrue(sent, sent.contains("gt-cid-1") && sent.contains("vivo-reg-1"));
    }
}
