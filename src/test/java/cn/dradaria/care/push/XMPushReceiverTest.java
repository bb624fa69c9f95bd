package cn.dradaria.care.push;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A push registration id reaches the app, which registers it with the server. */
public class XMPushReceiverTest extends AppTest {

    @Test
    public void registrationIdIsSentToTheServer() {
        Host host = signIn("13900000017", "860000000000017");
        MiPushCommandMessage m = new MiPushCommandMessage();
        m.setCommand("register");
        m.setResultCode(0);
        m.setCommandArguments(Collections.singletonList("xm-reg-1"));
        new XMPushReceiver().onReceiveRegisterResult(RuntimeEnvironment.getApplication(), m);
        host.pumpFor(1000);
        assertEquals(1, server.received("/push").stream().filter(r -> r.toString().contains("xm-reg-1")).count());
    }
}
