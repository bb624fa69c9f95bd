package cn.dradaria.care.push;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import unnamed.PushConfig;

/**
 * On a Xiaomi phone with Getui off: the regId reaches the server, a chat notification has the chat
 * list fetched again, and its tap opens the main screen.
 */
public class XMPushReceiverTest extends AppTest {

    @Test
    public void registrationIdReachesTheServerAndAChatNotificationRefreshesTheChatsAndOpensTheMainScreen() {
        ShadowBuild.setManufacturer("Xiaomi");
        PushConfig.useGetui = false;
        try {
            Host host = signIn("13900000017", "860000000000017");
            assertFalse(GetuiIntentServiceTest.registered("13900000017", "alias").isEmpty());
            int fetched = server.received("api/chat/list").size();
            assertTrue(MiPushClient.arrive("{\"imei\":\"860000000000017\",\"message\":{\"content\":\"hi\"}}"));
            host.pumpFor(1000);
            assertTrue(server.received("api/chat/list").size() > fetched);
            assertTrue(MiPushClient.click());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            PushConfig.useGetui = true;
        }
    }
}
