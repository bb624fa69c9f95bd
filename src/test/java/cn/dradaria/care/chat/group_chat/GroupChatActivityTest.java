package cn.dradaria.care.chat.group_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;
import cn.dradaria.care.response.AllChatInfoResponse;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.MqttManager;

/** The family group chat of a watch: history, sending, the watch's messages over MQTT, members. */
public class GroupChatActivityTest extends AppTest {
    static final String PHONE = "13900000011", IMEI = "860000000000011";

    /**
     * Signs in with the watch bound, so that the app holds it and listens to its group. The login
     * connects to the broker and the main screen connects again with a new client; a message
     * published in between is lost, so this waits until the second client is up.
     */
    public static Host signIn(String phone, String imei) {
        server.state().bindWatch(phone, imei, "Dad");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        Object first = mqttClient();
        for (int i = 0; i < 200 && (mqttClient() == first || !MqttManager.getInstance().isConnected()); i++) {
            host.pumpFor(100);
        }
        host.pumpFor(200);
        return host;
    }

    private static Object mqttClient() {
        try {
            Field client = MqttManager.class.getDeclaredField("client");
            client.setAccessible(true);
            return client.get(MqttManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pumps until the screen shows text (a message over MQTT), for at most ten seconds. */
    public static String waitFor(Host host, String text) {
        for (int i = 0; i < 100 && !host.screen().contains(text); i++) host.pumpFor(100);
        return host.screen();
    }

    /** The chat list, as the chat tab fetches it before it opens a chat. */
    public static AllChatInfoResponse chats(String phone) throws Exception {
        String token = server.state().accountByPhone(phone).get("accesstoken").getAsString();
        URL url = new URL(server.baseUrl() + "getway/chatGroups/message?accesstoken=" + token);
        try (Scanner s = new Scanner(url.openStream()).useDelimiter("\\A")) {
            return new Gson().fromJson(s.next(), AllChatInfoResponse.class);
        }
    }

    /** Opens the group chat with the extras that the chat tab passes. */
    private static void openGroup(Host host) throws Exception {
        AllChatInfoResponse.GroupInfo g = chats(PHONE).getGroupDataList().get(0);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class);
        i.putExtra("group_chat_info", g);
        i.putExtra("group_chat_device", (Parcelable) g.getDevices().get(0));
        i.putParcelableArrayListExtra("group_chat_members", new ArrayList<>(g.getMembers()));
        host.open(i);
        host.pumpFor(500);
    }

    @Test
    public void showsHistorySendsTextAndReceivesTheWatchsMessages() throws Exception {
        Host host = signIn(PHONE, IMEI);
        server.state().watchChat(IMEI, null, "hello group");
        openGroup(host);
        assertTrue(host.screen().contains("hello group"));

        host.type("edit_input", "hi watch");
        host.tap("send_text_button");
        host.pumpFor(500);
        assertEquals("hi watch", server.received("chatGroups/g" + IMEI + "/message").stream()
                .filter(r -> r.method.equals("POST")).findFirst().get().s("content"));

        server.state().watchChat(IMEI, null, "second from watch");
        String screen = waitFor(host, "second from watch");
        assertTrue(screen, screen.contains("hi watch") && screen.contains("second from watch"));
    }
}
