/*
 * Exercises ChatActivity, the tiny-chat conversation, by fetching the real session list from the
 * stub server and opening one session the way the chat tab does. session() posts the account's
 * access token to api/chat/list and decodes one element of the "data" array into SessionData;
 * open() passes that element and its last message as extras. Sign-in and the wait for pushed
 * messages reuse GroupChatActivityTest's helpers. Those helpers let the MQTT client settle first,
 * so that messages seeded by watchTinyChat reach the open screen. The tests cover history, sending
 * text, a sent picture, and the group session's members and clear action.
 */
package cn.dradaria.care.chat.chat;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.dradaria.care.R;

import cn.dradaria.care.chat.friend.FriendActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.tinychat.bean.SessionData;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A tiny-chat session (the chat tab's list in this build), its members and clearing it. */
public class ChatActivityTest extends AppTest {
    /**
     * Shared by all three tests; signIn binds this IMEI to this phone.
     */
    static final String PHONE = "13900000015", IMEI = "860000000000015";

    /** A session (0 the watch, 1 its family group) of the chat tab's list (api/chat/list). */
    private static SessionData session(int index) throws Exception {
        // The token is read from server state, not from the app, so the list is what the server
        // returns for this account.
        String token = server.state().accountByPhone(PHONE).get("accesstoken").getAsString();
        // setDoOutput makes HttpURLConnection send a POST, with the form-encoded token as its
        // body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/chat/list").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("accesstoken=" + token).getBytes());
        }
        // The "\A" delimiter makes Scanner return the whole response body as a single token.
        try (Scanner s = new Scanner(c.getInputStream()).useDelimiter("\\A")) {
            return new Gson().fromJson(JsonParser.parseString(s.next()).getAsJsonObject()
                    .getAsJsonArray("data").get(index), SessionData.class);
        }
    }

    /** Opens a session as the chat tab's list does. */
    private static void open(Host host, SessionData session) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        i.putExtra("session_info", session);
        // The last message travels as its own extra, next to the whole session.
        i.putExtra("last_message", session.getLastMessage());
        host.open(i);
        host.pumpFor(500);
    }

    @Test
    public void showsHistorySendsTextAndReceivesTheWatchsMessages() throws Exception {
        Host host = signIn(PHONE, IMEI);
        String openid = server.state().accountByPhone(PHONE).get("openid").getAsString();
        // Passing the account's openid addresses the message to this account; the group test
        // passes null and opens session 1 instead.
        server.state().watchTinyChat(IMEI, openid, "hello tiny");
        open(host, session(0));
        assertTrue(host.screen().contains("hello tiny"));

        host.type("edit_input", "hi tiny");
        host.tap("send_text_button");
        host.pumpFor(500);
        // The first sendmsg request must carry the typed text in its content field.
        assertEquals("hi tiny", server.received("api/chat/sendmsg").get(0).s("content"));
        server.state().watchTinyChat(IMEI, openid, "second tiny");
        // This message is seeded after the screen opened, so it can only appear through a live
        // push; waitFor polls for up to ten seconds.
        assertTrue(waitFor(host, "second tiny").contains("second tiny"));
    }

    @Test
    public void aSentPictureShowsNoFailedMark() throws Exception {
        // Gallery and camera permissions are granted up front so that the picture picker opens
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA);
        Host host = signIn(PHONE, IMEI);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserts an empty media-store row and writes a 40x40 PNG through it, so the picker has
        // one real picture to offer.
        Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = resolver.openOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open(host, session(0));

        host.tap("emoji_button");
        host.tap("camera_button");
        // The picker is tapped by file path, so the DATA column of the inserted row supplies the
        // text to tap.
        try (Cursor row = resolver.query(picture, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            host.tap(row.getString(0));
        }
        host.tap("OK");
        // Waits at most 100 rounds of 100 ms for the upload; the assertion then requires exactly
        // one.
        for (int i = 0; i < 100 && server.received("api/chat/sendfilemsg").isEmpty(); i++) host.pumpFor(100);
        assertEquals(1, server.received("api/chat/sendfilemsg").size());
        // The extra pump lets the list redraw after the upload's reply. findViewById returns the
        // first guard_warn in the recycler view, the failed-send mark of the earliest row, and it
        // must stay hidden.
        host.pumpFor(500);
        View mark = host.current().findViewById(R.id.recycler_view).findViewById(R.id.guard_warn);
        assertFalse(mark.isShown());
    }

    @Test
    public void groupMembersAndClearingTheChat() throws Exception {
        Host host = signIn(PHONE, IMEI);
        // A null receiver makes this a family-group message, which matches session 1.
        server.state().watchTinyChat(IMEI, null, "hello family");
        open(host, session(1));
        assertTrue(host.screen().contains("hello family"));

        // Tapping bodyLayout opens FriendActivity, which fetches the member list exactly once.
        host.tap("bodyLayout");
        host.pumpFor(500);
        assertEquals(FriendActivity.class, host.current().getClass());
        assertEquals(1, server.received("api/chat/members").size());
        // Cancels the first prompt, then confirms through button1, the platform dialog's positive
        // button, which sends a single clear request.
        host.tap("bt_cancel");
        host.tap("button1");
        host.pumpFor(500);
        assertEquals(1, server.received("api/chat/message/clear").size());
    }
}
