package cn.dradaria.care.activities.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_watch_contact.AddNormalContactActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The watch's address book: a normal number is added from its "add" menu and then listed. */
public class WatchAddressBookTest extends AppTest {

    @Test
    public void aNormalNumberIsAddedAndListed() {
        Host host = Family.signedIn(server);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchContactsActivity.class));
        host.tap("bodyLayout");
        host.tap("secondLayout");
        assertEquals(AddNormalContactActivity.class, host.current().getClass());
        host.type("pair_input_first", "Teacher");
        host.type("pair_input_second", "1");
        host.tap("pair_submit_button");
        assertTrue(server.received("saveOrUpdate").isEmpty());
        host.type("pair_input_second", "13400000001");
        host.tap("pair_submit_button");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.contact_added), ShadowToast.getTextOfLatestToast());
        host.pumpFor(1500);
        host.back();
        assertEquals(WatchContactsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("Teacher"));
    }
}
