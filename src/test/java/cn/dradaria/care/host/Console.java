/*
 * Drives the app from standard input, one line at a time, through Host. run grants the manifest's
 * permissions, sets the manufacturer and the push-channel flag from system properties, starts on
 * Wi-Fi and launches the app. It then dispatches each line by its first word to a Host action, a
 * system change or a push vendor's delivery. After every step, failed or not, it prints the
 * screen. intent turns an open line into an Intent, and held fetches the current watch's chat data
 * from the app's server when an extra asks for it.
 */
package cn.dradaria.care.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;

import cn.dradaria.care.bean.VideoFamilyResponse;
import cn.dradaria.care.response.AllChatInfoResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.igexin.sdk.PushManager;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.vivo.push.ups.VUpsManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import stubs.device.AntiLostTag;

import unnamed.ApiEndpoints;
import unnamed.AppGsonConverterFactory;
import unnamed.PushConfig;
import unnamed.UserManager;

/**
 * The start command's program (see README): runs the app from its launcher activity and lets a
 * person use it on Wi-Fi, on a phone of the maker that the setting care.maker names (nubia by
 * default, where the app takes its own push channel), with PushConfig.useGetui off when care.getui
 * is off. After each step it prints the screen; it reads one step a line from standard input (see
 * STEPS).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Console {
    /**
     * Printed when a line's first word matches no case in run, as a summary of the syntax each
     * case accepts.
     */
    private static final String STEPS = "steps: tap ID|ID#N|TEXT, press ID|TEXT, draw ID X,Y X,Y ..., type ID TEXT, scan TEXT,"
            + " bluetooth on|off, tag near|away,"
            + " open CLASS [SCHEME://URI KEY=VALUE KEY=\"TEXT\" KEY:int|long|bool|double|strings|set=VALUE"
            + " KEY:watch|members|group|groupwatch|groupmembers|chat ...], picture FILE, ringtone, contact NAME|\"NAME\" NUMBER,"
            + " notification TEXT, notify MESSAGE_ID [TITLE], network off|wifi|mobile, back, wait SECONDS, png FILE, screen, quit;"
            + " push vendors' messages: getui CID TEXT, xiaomi arrive TEXT|click, vivo TEXT, oppo TEXT";

    /**
     * Runs as a JUnit test so Robolectric builds the app and its environment. It blocks on input
     * and returns on quit, at end of input, or once the app has killed its own process.
     */
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS yields every permission the manifest requests, and all of them are
        // granted at once so the app's runtime permission checks pass.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        ShadowBuild.setManufacturer(System.getProperty("care.maker", "nubia"));
        // Any value but off, including an unset property, leaves useGetui true.
        PushConfig.useGetui = !"off".equals(System.getProperty("care.getui"));
        // The network is set before launch, so the app starts with Wi-Fi already connected.
        network(app, "wifi");
        Host host = new Host();
        host.allowNotificationAccess();
        // One anti-lost tag serves the whole session; the tag near and tag away steps move it.
        AntiLostTag tag = new AntiLostTag();
        host.launch();
        System.out.print(host.screen());
        // Input is decoded as UTF-8 so non-ASCII text typed in a step reaches the app intact.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // The line splits into at most three words: the command, its first argument and the
            // undivided rest. For example, "type note hello world" gives TEXT "hello world". An
            // empty line yields one empty word, which is handled like screen.
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        // substring(4) drops "tap" and the character after it. The trimmed rest is
                        // the target, which may contain spaces.
                        host.tap(line.substring(4).trim());
                        break;
                    case "press":
                        // substring(6) drops "press" and one separator, so the target text may
                        // contain spaces.
                        host.press(line.substring(6).trim());
                        break;
                    case "draw":
                        // draw splits the whole line: at[1] is the view id and each later word is
                        // an X,Y pair. For example, "draw pad 1,2 3,4" gives two points, (1,2) and
                        // (3,4). A malformed pair throws and is reported below.
                        String[] at = line.split("\\s+");
                        float[][] points = new float[at.length - 2][];
                        for (int i = 2; i < at.length; i++) {
                            String[] xy = at[i].split(",");
                            points[i - 2] = new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
                        }
                        host.draw(at[1], points);
                        break;
                    case "open":
                        host.open(intent(app, line));
                        break;
                    case "picture":
                        // substring(8) drops "picture" and one separator; the rest is the file's
                        // path, spaces allowed.
                        host.picture(new File(line.substring(8).trim()));
                        break;
                    case "ringtone":
                        host.ringtone();
                        break;
                    case "contact":
                        // a name with spaces in quotes; the number is the rest of the line
                        Matcher person = Pattern.compile("contact\\s+(?:\"([^\"]*)\"|(\\S+))\\s+(.+)").matcher(line);
                        if (!person.matches()) {
                            throw new IllegalArgumentException("contact NAME NUMBER");
                        }
                        host.contact(person.group(1) != null ? person.group(1) : person.group(2), person.group(3));
                        break;
                    case "notification":
                        // substring(13) drops "notification" and one separator; the rest is the
                        // text that identifies the notification to tap.
                        host.tapNotification(line.substring(13).trim());
                        break;
                    case "notify":
                        // words[2] holds the rest of the line, so a title may contain spaces;
                        // without it the title is empty. The pump lets the app react to the posted
                        // notification.
                        notifyPushed(app, Long.parseLong(words[1]), words.length > 2 ? words[2] : "");
                        host.pump();
                        break;
                    case "network":
                        // network treats any word other than off and wifi as mobile. The pump
                        // delivers the broadcast it sends.
                        network(app, words[1]);
                        host.pump();
                        break;
                    case "type":
                        // TEXT may be omitted, in which case the field receives an empty string.
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "scan":
                        host.scan(line.substring(5).trim());
                        break;
                    case "back":
                        host.back();
                        break;
                    case "bluetooth":
                        // Any word other than on turns Bluetooth off. The pump runs the receivers
                        // of the state broadcasts.
                        Bluetooth.turn(words[1].equals("on"));
                        host.pump();
                        break;
                    case "tag":
                        // Any word other than near moves the tag away.
                        if (words[1].equals("near")) {
                            tag.near();
                        } else {
                            tag.away();
                        }
                        host.pump();
                        break;
                    case "wait":
                        // For example, wait 1.5 runs the main looper for 1500 ms. The long cast
                        // drops fractions of a millisecond.
                        host.pumpFor((long) (Double.parseDouble(words[1]) * 1000));
                        break;
                    case "png":
                        host.png(new File(words[1]));
                        System.out.println("saved " + words[1]);
                        break;
                    case "screen":
                    case "":
                        // An empty line or screen only runs pending work; the screen is printed
                        // after the switch.
                        host.pump();
                        break;
                    case "getui":
                        // words[1] is the client id and words[2] the rest of the line. deliver
                        // reports whether a registration matched, and delivered prints a miss and
                        // then pumps.
                        delivered(PushManager.getInstance().deliver(words[1], words[2]), host);
                        break;
                    case "xiaomi":
                        // Any word other than click is taken as arrive, which needs words[2]. A
                        // missing text throws, and the catch below reports it.
                        delivered(words[1].equals("click") ? MiPushClient.click() : MiPushClient.arrive(words[2]), host);
                        break;
                    case "vivo":
                        // substring(5) drops the four-letter command and one separator, so the
                        // message is the rest of the line. The oppo case below does the same.
                        delivered(VUpsManager.getInstance().transmit(line.substring(5).trim()), host);
                        break;
                    case "oppo":
                        delivered(HeytapPushManager.sendDataMessage(line.substring(5).trim()), host);
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println(STEPS);
                }
            } catch (RuntimeException e) {
                // Runtime failures, such as a missing argument or an unknown id, are printed and
                // the session continues. Checked exceptions are not caught and end run.
                System.out.println("! " + e);
            }
            System.out.print(host.screen());
            // Checked after every step; once the process is killed, the session ends rather than
            // reading more steps.
            if (ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("== the app killed its own process");
                return;
            }
            System.out.print("> ");
            System.out.flush();
        }
    }

    /** Says so when a push vendor had nothing to deliver a step's message to, then lets the app take it. */
    private static void delivered(boolean done, Host host) {
        // done is false when the vendor found no matching registration. The pump runs either way,
        // so anything that was delivered is handled before the screen is printed.
        if (!done) {
            System.out.println("! not delivered: the app holds no registration with that vendor (or not that id)");
        }
        host.pump();
    }

    /**
     * Posts, as the phone's push service does, a notification for the pushed message with that id,
     * not yet marked as shown on the notification bar: the push service's, which the app cannot cancel.
     */
    private static void notifyPushed(Application app, long messageId, String title) {
        // The message id goes into the extras and also becomes the notification's id. The int cast
        // keeps only its low 32 bits, so two ids that differ only above them collide.
        Bundle extras = new Bundle();
        extras.putLong("message_id", messageId);
        extras.putBoolean("show_on_notification_bar", false);
        Notification n = new Notification.Builder(app, "push").setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title).addExtras(extras).build();
        app.getSystemService(NotificationManager.class).notify("push", (int) messageId, n);
        // The notification is also added to Services.Notifications.others besides being posted
        // through NotificationManager.
        Services.Notifications.others.add(n);
    }

    /**
     * Sets the phone's network (off, wifi or mobile) as the system does, and broadcasts the change
     * as it does.
     */
    private static void network(Application app, String kind) {
        // off clears the active network to null. wifi yields a connected Wi-Fi info, and any other
        // word a connected mobile one.
        NetworkInfo info = kind.equals("off") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                kind.equals("wifi") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        // EXTRA_NO_CONNECTIVITY is true exactly when the info set above is null.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, info == null));
    }

    /**
     * The intent of "open CLASS [KEY=VALUE ...]", as the system's activity manager starts a screen:
     * CLASS is a screen of the manifest (its name or the end of it); a word with :// is the intent's
     * data; an extra is a string (in quotes when it holds spaces), or an int, long, bool, double,
     * string array or set of strings (KEY:TYPE=VALUE, the items split at commas), or what the app
     * holds for the current watch: its stored row (KEY:watch), its family members (KEY:members), its
     * family chat group (KEY:group) with the group's watch and members (KEY:groupwatch,
     * KEY:groupmembers), and the user's chat with it (KEY:chat).
     */
    private static Intent intent(Application app, String line) throws PackageManager.NameNotFoundException, IOException {
        List<String> words = new ArrayList<>();
        // A word is a run of non-space characters and quoted spans, so KEY="two words" stays one
        // word. Its quotes are then removed, leaving KEY=two words.
        for (Matcher m = Pattern.compile("(?:[^\\s\"]|\"[^\"]*\")+").matcher(line); m.find(); ) {
            words.add(m.group().replaceAll("\"([^\"]*)\"", "$1"));
        }
        String cls = null;
        // Every manifest activity is compared by full name or by the suffix after a dot. The last
        // match wins, so a short name shared by two activities picks the later one in manifest
        // order.
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(words.get(1)) || a.name.endsWith("." + words.get(1))) {
                cls = a.name;
            }
        }
        if (cls == null) {
            throw new IllegalArgumentException("no screen of the manifest is named " + words.get(1));
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context,
        // not from an activity.
        Intent intent = new Intent().setClassName(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String word : words.subList(2, words.size())) {
            // Only a word without = becomes the data URI; a word with = is an extra even when its
            // value holds ://.
            if (!word.contains("=") && word.contains("://")) {
                intent.setData(Uri.parse(word));
                continue;
            }
            // For example, count:int=3 gives key count, type int and value 3. A word without =
            // becomes a string extra with an empty value.
            String[] pair = word.split("=", 2);
            String[] typed = pair[0].split(":", 2);
            String key = typed[0], value = pair.length > 1 ? pair[1] : "";
            switch (typed.length > 1 ? typed[1] : "") {
                case "int":
                    intent.putExtra(key, Integer.parseInt(value));
                    break;
                case "long":
                    intent.putExtra(key, Long.parseLong(value));
                    break;
                case "bool":
                    intent.putExtra(key, Boolean.parseBoolean(value));
                    break;
                case "double":
                    intent.putExtra(key, Double.parseDouble(value));
                    break;
                case "strings":
                    // strings= gives an empty array, but set= gives a set holding one empty
                    // string, because splitting an empty string returns one element.
                    intent.putExtra(key, value.isEmpty() ? new String[0] : value.split(","));
                    break;
                case "set":
                    intent.putExtra(key, new HashSet<>(Arrays.asList(value.split(","))));
                    break;
                case "watch":
                    // The current device is read from the app's own database, not fetched from the
                    // server.
                    intent.putExtra(key, new UserManager(MyDataBase.getInstance(app)).getCurrentDevice());
                    break;
                case "members":
                case "group":
                case "groupwatch":
                case "groupmembers":
                case "chat":
                    // held may fetch over the network. Lists (members, groupmembers) go in as
                    // parcelable array lists, and single objects as parcelables, each through a
                    // Bundle merged into the intent.
                    Object held = held(app, typed[1]);
                    Bundle bundle = new Bundle();
                    if (held instanceof ArrayList) {
                        bundle.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) held);
                    } else {
                        bundle.putParcelable(key, (Parcelable) held);
                    }
                    intent.putExtras(bundle);
                    break;
                default:
                    // Unknown types fall through to a string extra, so KEY:other=V puts V under
                    // KEY and drops the type.
                    intent.putExtra(key, value);
            }
        }
        return intent;
    }

    /**
     * What the app's server holds for the current watch, as the chat list reads it: the watch's
     * family chat group, its watch and its members (as the family members too), or the user's chat
     * with the watch.
     */
    private static Object held(Application app, String what) throws IOException {
        // The user's openid and access token authenticate the request, and the current device's
        // imei selects which chat is wanted.
        UserManager users = new UserManager(MyDataBase.getInstance(app));
        UserInfo user = users.getUser();
        String imei = users.getCurrentDevice().getImei();
        JsonObject chats;
        // The chat list is read with a blocking URL fetch on the calling thread, and the stream
        // closes when the block ends.
        try (InputStream in = new URL(ApiEndpoints.getBaseUrl() + "getway/chatGroups/message?openid=" + user.getOpenid()
                + "&accesstoken=" + user.getAccesstoken()).openStream()) {
            chats = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // ALIAS_NAMING is the app's field naming strategy, so the JSON maps onto the app's
        // response classes as it would in the app.
        Gson gson = new GsonBuilder().setFieldNamingStrategy(AppGsonConverterFactory.ALIAS_NAMING).create();
        // Only chat searches the single chats by imei. If none matches, the search continues into
        // the groups, where a matching group returns its members through the default case.
        if (what.equals("chat")) {
            for (JsonElement chat : chats.getAsJsonArray("singleDataList")) {
                if (imei.equals(chat.getAsJsonObject().get("imei").getAsString())) {
                    return gson.fromJson(chat, AllChatInfoResponse.SingleChatInfo.class);
                }
            }
        }
        for (JsonElement group : chats.getAsJsonArray("groupDataList")) {
            // A group's watch is taken to be the first entry of its devices array. An empty array
            // throws here, which ends the search.
            JsonObject watch = group.getAsJsonObject().getAsJsonArray("devices").get(0).getAsJsonObject();
            if (imei.equals(watch.get("imei").getAsString())) {
                switch (what) {
                    case "group":
                        return gson.fromJson(group, AllChatInfoResponse.GroupInfo.class);
                    case "groupwatch":
                        return gson.fromJson(watch, AllChatInfoResponse.GroupChatDevice.class);
                    case "groupmembers":
                        return gson.fromJson(group.getAsJsonObject().get("members"),
                                new TypeToken<ArrayList<AllChatInfoResponse.GroupChatMember>>() { }.getType());
                    // members, and chat when no single chat matched, read the group's members as
                    // family members.
                    default:
                        return gson.fromJson(group.getAsJsonObject().get("members"),
                                new TypeToken<ArrayList<VideoFamilyResponse.UuidListBean>>() { }.getType());
                }
            }
        }
        // Reached when no single chat or group matches the watch's imei; the message names the
        // kind that was asked for.
        throw new IllegalStateException("the server holds no " + what + " for the watch " + imei);
    }
}
