/*
 * Covers adding a normal number to the watch's address book in two ways. From the address book
 * screen, the add menu leads to the normal-number form; a number that is too short is refused
 * without a request, and a valid one is saved and then listed. From the chat page's "+" with two
 * watches bound, the watch picked first decides which IMEI the save goes to. The saves are checked
 * through the "saveOrUpdate" requests the server logged.
 */
package cn.dradaria.care.activities.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_watch_contact.AddNormalContactActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CareServer;

/** The watch's address book: a normal number is added from its "add" menu and then listed, or added for a chosen watch. */
public class WatchAddressBookTest extends AppTest {

    @Test
    public void aNormalNumberIsAddedAndListed() {
        Host host = Family.signedIn(server);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchContactsActivity.class));
        // "bodyLayout" opens the add menu and "secondLayout" picks its normal-number entry.
        host.tap("bodyLayout");
        host.tap("secondLayout");
        assertEquals(AddNormalContactActivity.class, host.current().getClass());
        // The server keeps requests for the whole class, so the count so far is taken as a
        // baseline.
        int sent = server.received("saveOrUpdate").size();
        host.type("pair_input_first", "Teacher");
        host.type("pair_input_second", "1");
        host.tap("pair_submit_button");
        // "1" was refused on the device: no new saveOrUpdate request arrived.
        assertEquals(sent, server.received("saveOrUpdate").size());
        host.type("pair_input_second", "13400000001");
        host.tap("pair_submit_button");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.contact_added), ShadowToast.getTextOfLatestToast());
        // Lets the work posted after the success toast run before going back, so the list shows
        // the new entry.
        host.pumpFor(1500);
        host.back();
        assertEquals(WatchContactsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("Teacher"));
    }

    @Test
    public void aNumberForAChosenWatchLandsOnIt() {
        // Two named watches are bound to one phone before login, so the app sees two watches and
        // asks which one to use.
        server.state().watch("860000000000151").info.addProperty("name", "Amy");
        server.state().bindWatch("13900000151", "860000000000151", "Dad");
        server.state().watch("860000000000152").info.addProperty("name", "Ben");
        server.state().bindWatch("13900000151", "860000000000152", "Dad");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000151");
        // the chat page's "+": with two watches one is chosen first
        host.tap("action_button");
        // Picks the watch named "Ben", IMEI ...152.
        host.tap("Ben");
        host.tap("secondLayout");
        host.type("pair_input_first", "Teacher");
        host.type("pair_input_second", "13400000002");
        host.tap("pair_submit_button");
        List<CareServer.Req> sent = server.received("saveOrUpdate");
        // Only the latest save counts, since earlier tests in the class may have logged others.
        assertEquals("860000000000152", sent.get(sent.size() - 1).s("deviceId"));
    }
}
