/*
 * Plays video calls between the app and a watch against the stub server. The server state starts a
 * call from the watch or answers one, and the app's screen is driven by taps on labels and view
 * ids. Checks cover the screen that is current, its texts, the call's foreground notification with
 * id 1, and the DELETE requests that end a call on the server. The last test opens SplashActivity
 * with the same intent a push would carry, to show that a call that is still ringing opens its
 * screen while a call that has ended only shows a toast. Each test signs in with its own account
 * and watch.
 */
package cn.dradaria.care.video_call;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.chats;
import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.splash.SplashActivity;
import cn.dradaria.care.chat.single_chat.SingleChatActivity;
import cn.dradaria.care.function.about_us.AboutActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.MqttManager;

/** A video call from the watch. */
public class VideoChatViewActivityTest extends AppTest {
    /**
     * Two separate accounts and watches, so the incoming-call tests do not share a call or a
     * session.
     */
    static final String PHONE = "13900000014", IMEI = "860000000000014", PHONE2 = "13900000015", IMEI2 = "860000000000015";

    @Test
    public void aCallFromTheWatchRingsAndCanBeRejected() {
        Host host = signIn(PHONE, IMEI);
        // Has the server start a call from the watch to this account's openid.
        server.state().watchCall(IMEI, server.state().accountByPhone(PHONE).get("openid").getAsString());
        // Gives the app 1.5 s of app time to receive the call and open the call screen.
        host.pumpFor(1500);
        assertEquals(VideoChatViewActivity.class, host.current().getClass());

        // Taps the button whose text is the reject label.
        host.tap(host.current().getString(R.string.reject_call));
        host.pumpFor(500);
        // Rejecting ends the call on the server with exactly one DELETE on this watch's video
        // path.
        assertEquals(1, server.received("/" + IMEI + "/video").stream().filter(r -> r.method.equals("DELETE")).count());
        assertNotEquals(VideoChatViewActivity.class, host.current().getClass());
    }

    @Test
    public void anAnsweredCallIsUnderWayUntilHungUp() throws Exception {
        Host host = signIn(PHONE2, IMEI2);
        // Microphone and camera are granted before answering, so the call can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        server.state().watchCall(IMEI2, server.state().accountByPhone(PHONE2).get("openid").getAsString());
        host.pumpFor(1500);
        host.tap(host.current().getString(R.string.accept_call));
        host.pumpFor(500);
        // Once answered, the screen no longer shows the incoming-call status.
        assertFalse(host.screen(), host.screen().contains(host.current().getString(R.string.status_incoming_call)));
        assertTrue(host.screen(), host.find("call_toggle_button").isShown());
        // The call holds its foreground service, shown by its notification, until it ends.
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(1));
        // a screen opened over the call leaves its notification, which brings back the call's screen
        Activity call = host.current();
        host.open(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        // Taps the notification whose text is the call's ongoing-chat content.
        host.tapNotification(call.getString(R.string.video_chatting_content));
        host.pumpFor(500);
        // The same activity instance comes back, not a new call screen.
        assertSame(call, host.current());
        assertNotNull(shadowOf(notifications).getNotification(1));

        // The toggle button hangs up the call that is under way.
        host.tap("call_toggle_button");
        host.pumpFor(500);
        // Ending the call removes its notification, together with its foreground service.
        assertNull(shadowOf(notifications).getNotification(1));
        assertEquals(1, server.received("/" + IMEI2 + "/video").stream().filter(r -> r.method.equals("DELETE")).count());
        assertNotEquals(VideoChatViewActivity.class, host.current().getClass());
    }

    @Test
    public void aCallToTheWatchIsUnderWayOnceTheWatchAnswers() throws Exception {
        Host host = signIn("13900000016", "860000000000016");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.CAMERA", "android.permission.READ_PHONE_STATE");
        host.open(new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("single_chat_info", chats("13900000016").getSingleDataList().get(0)));
        // In the chat screen these two taps place a call to the watch, whose calling status is
        // checked next.
        host.tap("emoji_button");
        host.tap("send_button");
        host.pumpFor(500);
        assertTrue(host.screen(), host.screen().contains(host.current().getString(R.string.status_calling)));

        // The server answers the call as the watch would.
        server.state().answerCall("860000000000016");
        host.pumpFor(1500);
        // After the answer, the calling status is gone from the screen.
        assertFalse(host.screen(), host.screen().contains(host.current().getString(R.string.status_calling)));
    }

    @Test
    public void aCallsPushOpensTheCallWhileItRingsAndNotOnceItHasEnded() {
        Host host = signIn("13900000017", "860000000000017");
        MqttManager.getInstance().disconnect2(); // in the background: only the push reaches the phone
        // The video_id of the call that the server started lets the push intent name that call.
        String videoId = server.state().watchCall("860000000000017", server.state().accountByPhone("13900000017").get("openid").getAsString())
                .get("video_id").getAsString();
        // Built the way a call's push opens the app: SplashActivity with the npush video-call URI
        // and the call's id.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setData(Uri.parse("npush://cn.dradaria.care/videocall")).putExtra("video_id", videoId);
        host.open(push);
        host.pumpFor(1000);
        assertEquals(VideoChatViewActivity.class, host.current().getClass());
        host.tap(host.current().getString(R.string.reject_call));
        host.pumpFor(500);

        // The same push opened again after the rejection finds the call ended, so the app shows a
        // toast and no call screen.
        host.open(push);
        host.pumpFor(1000);
        assertNotEquals(VideoChatViewActivity.class, host.current().getClass());
        assertEquals("the call has ended", ShadowToast.getTextOfLatestToast());
    }
}
