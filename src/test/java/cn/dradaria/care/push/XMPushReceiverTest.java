/*
 * On a Xiaomi phone with Getui off, vendorSignIn from GetuiIntentServiceTest signs in and checks
 * that an alias reached the server. MiPushClient.arrive then hands the app a JSON payload as a
 * pushed message, and click taps its notification. The tests check what the app does with them:
 * the server's request log shows a fresh chat-list fetch, the next started activity is the main
 * screen, and the text of a pushed chat message appears in an open single chat.
 */
package cn.dradaria.care.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.chat.group_chat.GroupChatActivityTest;
import cn.dradaria.care.chat.single_chat.SingleChatActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.PushConfig;

/**
 * On a Xiaomi phone with Getui off: the regId reaches the server, a chat notification has the chat
 * list fetched again, and its tap opens the main screen.
 */
public class XMPushReceiverTest extends AppTest {

    @After
    public void getuiOn() {
        // vendorSignIn turns the static Getui flag off, so it is switched back on after each test;
        // otherwise later tests would inherit it.
        PushConfig.useGetui = true;
    }

    @Test
    public void registrationIdReachesTheServerAndAChatNotificationRefreshesTheChatsAndOpensTheMainScreen() {
        Host host = GetuiIntentServiceTest.vendorSignIn("Xiaomi", "13900000017", "860000000000017");
        // Counts earlier chat-list requests, so the check below only counts those caused by the
        // push.
        int fetched = server.received("api/chat/list").size();
        assertTrue(MiPushClient.arrive("{\"imei\":\"860000000000017\",\"message\":{\"content\":\"hi\"}}"));
        host.pumpFor(1000);
        assertTrue(server.received("api/chat/list").size() > fetched);
        assertTrue(MiPushClient.click());
        // Runs the main looper so the activity started by the click is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChatMessageByPushShowsInTheOpenChat() throws Exception {
        Host host = GetuiIntentServiceTest.vendorSignIn("Xiaomi", "13900000217", "860000000000217");
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class);
        // Opens the chat with the first single chat of this account's chat list.
        chat.putExtra("single_chat_info", GroupChatActivityTest.chats("13900000217").getSingleDataList().get(0));
        host.open(chat);
        assertTrue(MiPushClient.arrive("{\"imei\":\"860000000000217\",\"message\":"
                + "{\"senderID\":\"860000000000217\",\"senderType\":\"2\",\"type\":1,\"content\":\"hi by push\"}}"));
        // waitFor pumps until the text shows; on failure the assertion reports the screen's
        // contents.
        assertTrue(host.screen(), GroupChatActivityTest.waitFor(host, "hi by push").contains("hi by push"));
    }
}
