/*
 * Tests the watch's SMS box. Messages are seeded in the stub server's sms list, or sent as a watch
 * event, before signing in and opening WatchSmsActivity. The tests cover listing with the
 * forwarding dialog, deleting one message from its long-press menu or several in select mode, and
 * a tap after select mode ends, which must select nothing. A last test checks the short date
 * format of a month-old message. Two helpers seed three messages and pick a long-press menu entry.
 */
package cn.dradaria.care.activities.watch_sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The SMS that the watch received are listed and deleted, one or several at a time. */
public class WatchSmsTest extends AppTest {
    static final String PHONE = "13900000081", IMEI = "860000000000081";

    @Test
    public void watchSmsAreListed() {
        server.state().bindWatch(PHONE, IMEI, "Dad");
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", "10086");
        sms.addProperty("content", "Your balance is 12.50");
        server.state().watchEvent(IMEI, "sms", sms);
        // smsSwitch 2 means forwarding is off, so the screen offers to turn it on; after the tap
        // the stored value is 1.
        server.state().watch(IMEI).config.addProperty("smsSwitch", 2);
        Host host = new Host();
        Login.bySmsCode(host, server, PHONE);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchSmsActivity.class));
        host.pumpFor(500);
        assertTrue(host.screen(), host.screen().contains("Your balance is 12.50"));
        // forwarding is off: the dialog's Turn on turns it on
        host.tap(RuntimeEnvironment.getApplication().getString(R.string.open));
        host.pumpFor(300);
        assertEquals(1, server.state().watch(IMEI).config.get("smsSwitch").getAsInt());
    }

    @Test
    public void watchSmsAreDeletedOneOrSeveral() {
        String phone = "13900000082", imei = "860000000000082";
        Host host = openThreeSms(phone, imei);
        // Deleting from the menu removes only s1 from the screen.
        menu(host, "text s1", "Delete");
        host.pumpFor(300);
        assertFalse(host.screen(), host.screen().contains("text s1"));

        menu(host, "text s2", "Select several");
        // Tapping action_button with nothing selected leaves select mode and sends no delete; the
        // single sms/delete request so far is the one for s1.
        host.tap("action_button");
        assertNull(host.find("action_button"));
        assertEquals(1, server.received("sms/delete").size());
        menu(host, "text s2", "Select several");
        // In select mode a tap on a row selects it.
        host.tap("text s2");
        host.tap("action_button");
        host.pumpFor(300);
        // s1 and s2 are gone, so one message remains on the server.
        assertEquals(1, server.state().watch(imei).list("sms").size());
        assertTrue(host.screen(), host.screen().contains("text s3") && !host.screen().contains("text s2"));
    }

    @Test
    public void aTapAfterSelectingEndedSelectsNothing() {
        String phone = "13900000084", imei = "860000000000084";
        Host host = openThreeSms(phone, imei);
        menu(host, "text s1", "Select several");
        // Select mode has ended here, so this tap on s2 must not leave it marked when select mode
        // starts again.
        host.tap("action_button");
        host.tap("text s2");
        menu(host, "text s1", "Select several");
        View row = host.find("text s2");
        // Walks up from the text view to the row that is a direct child of the RecyclerView, where
        // the icon lives.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ImageView icon = row.findViewById(R.id.icon);
        // getCreatedFromResId shows which drawable resource the icon was set from, which must be
        // the unchecked one.
        assertEquals(R.drawable.s25_ic_unchecked, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aMonthOldSmsShowsItsDateWithoutTheYear() {
        String phone = "13900000083", imei = "860000000000083";
        server.state().bindWatch(phone, imei, "Dad");
        // 30 days is 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, more than an int holds, so the 30L
        // keeps the product in long arithmetic.
        Date sent = new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        JsonObject sms = new JsonObject();
        sms.addProperty("id", "m1");
        sms.addProperty("phone", "10086");
        sms.addProperty("content", "month old");
        sms.addProperty("sendDate", sent.getTime());
        server.state().watch(imei).list("sms").add(sms);
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchSmsActivity.class));
        host.pumpFor(300);
        // The month-day and time form must appear, but never preceded by the year.
        String recent = new SimpleDateFormat("MM-dd HH:mm").format(sent);
        assertTrue(host.screen(), host.screen().contains(recent));
        assertFalse(host.screen(), host.screen().contains(new SimpleDateFormat("yyyy-").format(sent) + recent));
    }

    /** Long-presses a message and taps that entry (Copy, Delete, Select several) of its menu. */
    /** Binds the watch, gives it the SMS s1, s2 and s3, signs in and opens its SMS box. */
    private Host openThreeSms(String phone, String imei) {
        server.state().bindWatch(phone, imei, "Dad");
        // Every message gets the current time as sendDate.
        for (String id : new String[] {"s1", "s2", "s3"}) {
            JsonObject sms = new JsonObject();
            sms.addProperty("id", id);
            sms.addProperty("phone", "10086");
            sms.addProperty("content", "text " + id);
            sms.addProperty("sendDate", System.currentTimeMillis());
            server.state().watch(imei).list("sms").add(sms);
        }
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchSmsActivity.class));
        host.pumpFor(300);
        return host;
    }

    /**
     * Long-presses the view with the given text, then taps the menu entry found by its text.
     */
    private static void menu(Host host, String text, String entry) {
        host.press(text);
        host.tap(entry);
    }
}
