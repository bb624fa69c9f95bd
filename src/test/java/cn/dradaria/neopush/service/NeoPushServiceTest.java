/*
 * Runs the app's own push channel against a NeoPushServer started once for the class. connected
 * sets up a nubia phone on wifi and signs in, then waits until the push server has recorded
 * ticket, login, register and active for the app's package. The tests then push a chat message,
 * fire the scheduled ping alarm, report a shown notification, register two packages at once, and
 * pass a command result through PushActivity. until pumps the Host against a wall-clock deadline,
 * because the push service and the socket do their work away from the test's own calls. After each
 * test the ticket is cleared and the socket is closed, so the next sign-in goes through the whole
 * handshake again.
 */
package cn.dradaria.neopush.service;

import static cn.dradaria.care.chat.group_chat.GroupChatActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.push.nubia.AppPushMessageReceiver;
import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.commons.NeoPushSocketManager;
import cn.dradaria.neopush.sdk.PushActivity;

import com.lk.baselibrary.bean.GetCharNumber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.NeoPushServer;
import unnamed.CommandResult;
import unnamed.PushMessage;
import unnamed.PushReceiverListener;

/** The app's own push channel: on a nubia phone it logs in to the push server, which pushes to the app. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NeoPushServiceTest extends AppTest {
    /**
     * Shared by all tests of the class; it is started before the first test and stopped after the
     * last one.
     */
    private static NeoPushServer push;
    /**
     * A copy-on-write list, so callbacks can add to it while until's condition streams over it
     * without a ConcurrentModificationException.
     */
    private final List<Object> heard = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startPushServer() throws Exception {
        // Starts the push server with the app's own id and key; pointApp returns it, and the
        // server is kept for all tests.
        push = NeoPushServer.start(BuildConfig.NEOPUSH_APP_ID, BuildConfig.NEOPUSH_APP_KEY).pointApp();
    }

    @AfterClass
    public static void stopPushServer() {
        push.stop();
    }

    @After
    public void dropChannel() {
        // Clearing the ticket and closing the socket makes the next test's connected see ticket,
        // login and register again.
        NeoPushSocketManager.INSTANCE.clearTicket(RuntimeEnvironment.getApplication());
        NeoPushSocketManager.INSTANCE.disConnect();
    }

    /** Replaces the app's listener (PushComponent's) on the receiver: what the receiver hears. */
    private void listen() {
        // Commands and registrations are recorded as "<command> <success>", such as "set_alias
        // true"; messages are added as they are.
        AppPushMessageReceiver.Companion.setListener(new PushReceiverListener() {
            @Override public void onCommandResult(CommandResult r) { heard.add(r.getCommand() + " " + r.isSuccess()); }
            @Override public void onMessagesReceived(List<PushMessage> m) { heard.addAll(m); }
            @Override public void onRegisterResult(CommandResult r) { heard.add(r.getCommand() + " " + r.isSuccess()); }
        });
    }

    /** Lets the app run (the system runs the services it starts) until cond holds, at most 60 s. */
    private static boolean until(Host host, BooleanSupplier cond) {
        // The deadline is 60 s of real time, not app time; the condition is checked once more
        // after the loop, so a condition that holds after the last pump still returns true.
        long end = System.currentTimeMillis() + 60000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            host.pump();
        }
        return cond.getAsBoolean();
    }

    /** Signs in on a nubia phone on wifi: the main screen registers the app on its push channel. */
    private Host connected(String phone, String imei) throws Exception {
        // The maker and a connected wifi network are set before signIn, so they are in place when
        // the main screen registers on the channel.
        ShadowBuild.setManufacturer("nubia");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Host host = signIn(phone, imei);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Records take the form "<step> <package>"; active is waited for first, and the earlier
        // steps are then checked all at once.
        boolean active = until(host, () -> push.received.contains("active " + pkg));
        assertTrue(push.received.toString(), active);
        assertTrue(push.received.containsAll(List.of("ticket " + pkg, "login " + pkg, "register " + pkg)));
        return host;
    }

    /**
     * Receives EventBus events only while this test instance is registered, which the chat test
     * does around its push.
     */
    @Subscribe
    public void onChatNumber(GetCharNumber event) {
        heard.add(event);
    }

    @Test
    public void aPushedChatMessageReachesTheMainScreen() throws Exception {
        Host host = connected("13900000101", "860000000000101");
        // Registered after connected, so only events from the pushed message are heard.
        EventBus.getDefault().register(this);
        try {
            assertTrue(push.publish(RuntimeEnvironment.getApplication().getPackageName(), "Chat", "Tom",
                    "{\"imei\":\"860000000000101\",\"message\":{\"content\":\"hi\"}}"));
            // The chat count event shows that the message reached the app; the ack then shows that
            // the service confirmed it to the server.
            assertTrue(until(host, () -> heard.stream().anyMatch(h -> h instanceof GetCharNumber)));
            assertTrue(until(host, () -> push.received.stream().anyMatch(r -> r.startsWith("ack "))));
        } finally {
            // Unregistered in finally, so a failed assertion does not leave this instance on the
            // default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent carries the action, or null if there
     * is none; alarms without a PendingIntent are skipped.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, String action) {
        return alarms.getScheduledAlarms().stream().filter(a -> a.operation != null
                && action.equals(shadowOf(a.operation).getSavedIntent().getAction()))
                .findFirst().orElse(null);
    }

    private static ShadowAlarmManager.ScheduledAlarm pingAlarm(ShadowAlarmManager alarms) {
        return alarm(alarms, "cn.dradaria.neopush.PING_TIMER");
    }

    @Test
    public void thePingAlarmPingsTheServerAndAShownNotificationIsReported() throws Exception {
        Host host = connected("13900000102", "860000000000102");
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        assertTrue(until(host, () -> pingAlarm(alarms) != null));
        assertNotNull(alarm(alarms, "cn.dradaria.neopush.MORNING_WAKEUP"));
        int pings = (int) push.received.stream().filter("ping"::equals).count();
        // Fires the ping alarm's PendingIntent directly, without advancing the clock.
        pingAlarm(alarms).operation.send();
        assertTrue(until(host, () -> push.received.stream().filter("ping"::equals).count() > pings));

        // the listener, bound once access is granted, hears a pushed message's notification
        host.allowNotificationAccess();
        // The message_id extra ties the posted notification to a pushed message, as the push
        // server reports it.
        Bundle extras = new Bundle();
        extras.putLong("message_id", 77);
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).notify(77,
                new Notification.Builder(RuntimeEnvironment.getApplication(), "push").addExtras(extras).build());
        // Waits for the report that the push server records for the shown notification.
        boolean reported = until(host, () -> push.received.contains("28"));
        assertTrue(push.received.toString(), reported);
    }

    /** Asks the push service to register an app, as an app's push SDK does. */
    private static void register(String pkg, String regId) {
        // Carries the same extras that an app's push SDK sends to register, with the app id and
        // key from BuildConfig.
        Bundle command = new Bundle();
        command.putString("command", "register_app");
        command.putString("appId", BuildConfig.NEOPUSH_APP_ID);
        command.putString("appKey", BuildConfig.NEOPUSH_APP_KEY);
        command.putString("package_name", pkg);
        command.putString("reg_id", regId);
        // Delivered as a SEND_COMMAND intent to NeoPushService, which the system runs while until
        // pumps.
        RuntimeEnvironment.getApplication().startService(new Intent("cn.dradaria.neopush.SEND_COMMAND")
                .setClass(RuntimeEnvironment.getApplication(), NeoPushService.class).putExtras(command));
    }

    @Test
    public void twoAppsRegisteringTogetherAreEachActivatedWithTheirOwnRegId() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Cleared so that an activation left by an earlier test cannot satisfy the wait.
        push.activated.clear();
        Host host = connected("13900000103", "860000000000103");
        assertTrue(until(host, () -> push.activated.containsKey(pkg)));
        // Cleared again so the activation from sign-in does not count; the two registrations below
        // are sent back to back.
        push.activated.clear();
        register(pkg, "reg-care");
        register("com.example.second", "reg-second");
        boolean both = until(host, () -> push.activated.containsKey(pkg) && push.activated.containsKey("com.example.second"));
        assertTrue(push.activated.toString(), both);
        // Each package must be activated with its own regId, not with the other's.
        assertEquals("reg-care", push.activated.get(pkg));
        assertEquals("reg-second", push.activated.get("com.example.second"));
    }

    @Test
    public void pushActivityHandsACommandResultToTheAppsReceiver() throws Exception {
        // The test listener replaces the app's, so the result lands in heard.
        listen();
        Host host = new Host();
        // Opens PushActivity as a push would, with message type 19 and result code 0, which the
        // receiver is expected to report as a successful set_alias.
        host.open(new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE")
                .setClass(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("message_type", 19).putExtra("result_code", 0));
        assertTrue(until(host, () -> heard.contains("set_alias true")));
    }
}
