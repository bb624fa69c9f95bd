/*
 * Tests SingleChatActivity, the one-to-one chat with a watch, through the sign-in, list-fetch and
 * wait helpers of GroupChatActivityTest. The screen is opened with the first entry of the
 * single-chat list as its extra. Messages seeded with the account's openid are the watch's side of
 * the conversation, and sent text is checked on the single-chat message path. A second test checks
 * that a shorter draft fully replaces a longer one in the input field.
 */
package cn.dradaria.care.chat.single_chat;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.chats;
import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One-to-one chat with a watch. */
public class SingleChatActivityTest extends AppTest {
    static final String PHONE = "13900000012", IMEI = "860000000000012";

    @Test
    public void showsHistorySendsTextAndReceivesTheWatchsMessages() throws Exception {
        Host host = signIn(PHONE, IMEI);
        String openid = server.state().accountByPhone(PHONE).get("openid").getAsString();
        // Using the account's openid as receiver makes this a one-to-one message rather than a
        // group message.
        server.state().watchChat(IMEI, openid, "hello single");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class);
        i.putExtra("single_chat_info", chats(PHONE).getSingleDataList().get(0));
        host.open(i);
        host.pumpFor(500);
        assertTrue(host.screen().contains("hello single"));

        host.type("edit_input", "hi single");
        host.tap("send_text_button");
        host.pumpFor(500);
        // Only POST requests to the single-chat message path for this IMEI count; the first one
        // must hold the typed text.
        assertEquals("hi single", server.received("single/" + IMEI + "/message").stream()
                .filter(r -> r.method.equals("POST")).findFirst().get().s("content"));

        server.state().watchChat(IMEI, openid, "second single");
        // Seeded after opening, so this message can only arrive through a live push.
        assertTrue(waitFor(host, "second single").contains("second single"));
    }

    @Test
    public void aLongDraftIsReplacedByAShorterText() throws Exception {
        String phone = "13900000312";
        Host host = signIn(phone, "860000000000312");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class);
        i.putExtra("single_chat_info", chats(phone).getSingleDataList().get(0));
        host.open(i);
        // After 40 characters and then 30, the field must hold exactly the 30 "b"s, with nothing
        // left over from the longer draft.
        host.type("edit_input", "a".repeat(40));
        host.type("edit_input", "b".repeat(30));
        assertEquals("b".repeat(30), ((EditText) host.find("edit_input")).getText().toString());
    }
}
