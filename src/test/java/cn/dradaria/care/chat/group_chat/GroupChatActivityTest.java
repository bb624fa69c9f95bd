/*
 * Tests GroupChatActivity, a watch's family group chat, and holds the signIn, waitFor and chats
 * helpers that the other chat tests import. Each test signs in with a watch bound and seeds
 * messages through server state. It then fetches the chat list and opens the first group with that
 * group's device and members as extras, as the chat tab does. Sent messages are checked against
 * the requests the server received; received ones come from server pushes over MQTT, which is why
 * signIn waits for the client to settle. The photo-and-voice test swaps in a one-row media-store
 * provider and a MediaRecorder shadow that writes a small AMR file on stop, so both uploads carry
 * a real file.
 */
package cn.dradaria.care.chat.group_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.dradaria.care.function.about_us.AboutActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.response.AllChatInfoResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CareServer;
import unnamed.MqttManager;

/** The family group chat of a watch: history, sending, the watch's messages over MQTT, members. */
public class GroupChatActivityTest extends AppTest {
    /**
     * Used by the first test; the other tests sign in with their own phone and IMEI pairs.
     */
    static final String PHONE = "13900000011", IMEI = "860000000000011";

    /**
     * Signs in with the watch bound, so that the app holds it and listens to its group. The login
     * connects to the broker, and the main screen connects again with a new client each time it
     * has fetched the related devices; a message published in between is lost, so this waits
     * until the fetches and the client have stayed the same for two seconds.
     */
    public static Host signIn(String phone, String imei) {
        Host host = Login.withWatch(server, phone, imei);
        // The account's related-device path; a rising request count shows that the main screen is
        // still refetching and reconnecting.
        String fetch = server.state().accountByPhone(phone).get("openid").getAsString() + "/related-device";
        // since is reset on every change. The loop ends after 2000 ms with no change, or after
        // 20000 ms overall, and never fails. Example: a second fetch at 300 ms moves since to 300,
        // so the earliest exit is at 2300 ms.
        long start = System.currentTimeMillis(), since = start;
        // Starting at -1 and null forces the first pass to record the current values.
        int fetches = -1;
        Object client = null;
        while (System.currentTimeMillis() - since < 2000 && System.currentTimeMillis() - start < 20000) {
            // The client is compared by identity, so a reconnect with a new client object restarts
            // the quiet period, and so does a dropped connection.
            if (fetches != server.received(fetch).size() || client != mqttClient() || !MqttManager.getInstance().isConnected()) {
                fetches = server.received(fetch).size();
                client = mqttClient();
                since = System.currentTimeMillis();
            }
            sleep();
        }
        // Runs the main-thread work queued during the wait before the host is returned.
        host.pump();
        return host;
    }

    private static void sleep() {
        try {
            // A 5 ms poll interval; an interrupt becomes a test failure instead of being
            // swallowed.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Object mqttClient() {
        try {
            // Reads MqttManager's private client field by reflection; if that field is renamed,
            // every signIn fails with an AssertionError.
            Field client = MqttManager.class.getDeclaredField("client");
            client.setAccessible(true);
            return client.get(MqttManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pumps until the screen shows text (a message over MQTT), for at most ten seconds. */
    public static String waitFor(Host host, String text) {
        // At most 100 rounds of 100 ms; it returns the screen whether or not the text arrived, and
        // callers make the assertion.
        for (int i = 0; i < 100 && !host.screen().contains(text); i++) host.pumpFor(100);
        return host.screen();
    }

    /** The chat list, as the chat tab fetches it before it opens a chat. */
    public static AllChatInfoResponse chats(String phone) throws Exception {
        String token = server.state().accountByPhone(phone).get("accesstoken").getAsString();
        URL url = new URL(server.baseUrl() + "getway/chatGroups/message?accesstoken=" + token);
        // A plain GET with the token in the query string; the "\A" delimiter reads the whole body,
        // which Gson maps onto AllChatInfoResponse.
        try (Scanner s = new Scanner(url.openStream()).useDelimiter("\\A")) {
            return new Gson().fromJson(s.next(), AllChatInfoResponse.class);
        }
    }

    @Test
    public void showsHistorySendsTextAndReceivesTheWatchsMessages() throws Exception {
        Host host = signIn(PHONE, IMEI);
        // Seeded in order with a null receiver, so both go to the group, "hello group" before
        // "hello again".
        server.state().watchChat(IMEI, null, "hello group");
        server.state().watchChat(IMEI, null, "hello again");
        openGroupOf(host, PHONE);
        // oldest first; back on the screen, the history is not shown twice
        host.open(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        host.back();
        host.pumpFor(500);
        String history = host.screen();
        assertTrue(history, history.indexOf("hello group") >= 0 && history.indexOf("hello group") < history.indexOf("hello again")
                && history.indexOf("hello group") == history.lastIndexOf("hello group"));

        host.type("edit_input", "hi watch");
        host.tap("send_text_button");
        host.pumpFor(500);
        // Only POST requests to the group's message path count; the path is "g" followed by the
        // IMEI.
        assertEquals("hi watch", server.received("chatGroups/g" + IMEI + "/message").stream()
                .filter(r -> r.method.equals("POST")).findFirst().get().s("content"));

        server.state().watchChat(IMEI, null, "second from watch");
        String screen = waitFor(host, "second from watch");
        assertTrue(screen, screen.contains("hi watch") && screen.contains("second from watch"));
    }

    /** Opens the family group of the phone's watch, as the chat tab does. */
    private static void openGroupOf(Host host, String phone) throws Exception {
        // The first group of the list supplies all three extras: its first device, and all of its
        // members.
        AllChatInfoResponse.GroupInfo g = chats(phone).getGroupDataList().get(0);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class);
        i.putExtra("group_chat_info", g);
        // The cast to Parcelable selects that putExtra overload for the device.
        i.putExtra("group_chat_device", (Parcelable) g.getDevices().get(0));
        // putParcelableArrayListExtra requires an ArrayList, so the members are copied into one.
        i.putParcelableArrayListExtra("group_chat_members", new ArrayList<>(g.getMembers()));
        host.open(i);
        host.pumpFor(500);
    }

    /** The phone's gallery: the media store lists one picture. */
    private static void gallery(String path) {
        // Replaces the media-store provider of the shadow resolver. Every query returns one row
        // whose DATA column is the given path, whatever the URI, columns, selection or order.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] c, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{path});
                return cursor;
            }
            // The remaining operations do nothing; the picker only queries.
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** The phone's microphone: a stopped recording leaves an AMR file where the recorder was told. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // The shadow's own stop runs first, then the six bytes "#!AMR\n" are written to the
            // path the app gave the recorder; a failed write becomes an IllegalStateException.
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The message of that type that the app posted to the group, waited for (at most 20 s). */
    private static CareServer.Req posted(Host host, String type) {
        // 40 rounds of 500 ms gives the 20 s limit; the tests look for type "2" after the photo
        // and type "3" after the voice message.
        for (int i = 0; i < 40; i++) {
            for (CareServer.Req r : server.received("/message")) {
                if (r.method.equals("POST") && type.equals(r.s("type"))) return r;
            }
            host.pumpFor(500);
        }
        // The failure message includes the screen and every message request, so a timeout shows
        // what was sent instead.
        throw new AssertionError("no message of type " + type + ": " + host.screen() + server.received("/message"));
    }

    private static MotionEvent touch(int action) {
        // A touch at (1, 1) with both times set to now and no meta state, enough to drive the
        // record button by hand.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
    }

    @Test
    @Config(shadows = Microphone.class)
    public void sendsAPhotoFromTheGalleryAndAVoiceMessage() throws Exception {
        String phone = "13900000012";
        Host host = signIn(phone, "860000000000012");
        // Camera, gallery, storage and microphone permissions are all granted so that neither the
        // picker nor the recorder prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // A 40x30 PNG in the cache directory; its path is the single row the fake media store
        // returns.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        gallery(photo.getPath());
        openGroupOf(host, phone);

        host.tap("emoji_button");
        host.tap("camera_button");
        // The picker row is found by its path text, and its parent ListView is clicked at position
        // 0 so that the list's item-click handler runs as it would for a real tap.
        ListView pictures = (ListView) host.find(photo.getPath()).getParent();
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        host.tap("OK");
        CareServer.Req sent = posted(host, "2");
        // The photo message must upload exactly one file.
        assertEquals(1, sent.files.size());

        host.tap("voice_mode_button");
        View record = host.find("record_button");
        // Press, long click, hold for 1200 ms, release: the release stops the recorder, and
        // Microphone's stop then writes the file that gets uploaded.
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        record.performLongClick();
        host.pumpFor(1200);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        sent = posted(host, "3");
        // The duration field arrives as text and must parse to a positive float.
        assertTrue(sent.s("duration"), Float.parseFloat(sent.s("duration")) > 0);
        // The uploaded bytes must be exactly what Microphone's stop wrote.
        assertEquals("#!AMR\n", new String(sent.files.values().iterator().next()));
    }

    @Test
    public void reportsTheWatchsVoiceMessageAfterConfirming() throws Exception {
        String phone = "13900000013", imei = "860000000000013";
        Host host = signIn(phone, imei);
        // watchChat returns the stored message, which is changed in place into a voice message of
        // type 3 with a duration of 2 before the chat is opened.
        JsonObject voice = server.state().watchChat(imei, null, "");
        voice.addProperty("type", 3);
        voice.addProperty("duration", 2f);
        openGroupOf(host, phone);

        // Long-pressing the message's actionLayout asks whether to report it; OK confirms, and
        // report2 must carry the message's id as reportID.
        host.find("actionLayout").performLongClick();
        host.pump();
        host.tap("OK");
        host.pumpFor(500);
        assertEquals(voice.get("id").getAsString(), server.received("/report2").get(0).s("reportID"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressOnTheWatchsPictureOpensNoViewer() throws Exception {
        String phone = "13900000014", imei = "860000000000014";
        Host host = signIn(phone, imei);
        // Type 2 turns the seeded empty message into a picture message.
        server.state().watchChat(imei, null, "").addProperty("type", 2);
        openGroupOf(host, phone);

        View picture = host.find("chat_image");
        // A long press made from real timing: ACTION_DOWN, a 1000 ms pump, then ACTION_UP, so the
        // view's own long-press detection runs instead of performLongClick. The screen must still
        // be GroupChatActivity afterwards.
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        host.pumpFor(1000);
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        host.pumpFor(500);
        assertEquals(host.screen(), GroupChatActivity.class, host.current().getClass());
    }
}
