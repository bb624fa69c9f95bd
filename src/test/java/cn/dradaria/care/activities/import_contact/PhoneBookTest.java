/*
 * Covers the watch whitelist from both sides through Family.signedIn, using the watch Family.IMEI.
 * Two tests seed the phone's address book with host.contact, grant READ_CONTACTS and open
 * LetterSortContactActivity for that watch. Selections are submitted by tapping bodyLayout, and
 * results are checked in the server's whitelist list and in toasts. The third test puts a contact
 * straight into the server list and deletes it from DeviceContactActivity.
 */
package cn.dradaria.care.activities.import_contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import cn.dradaria.care.activities.contact.DeviceContactActivity;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Numbers from the phone's address book are imported into the watch's contacts, and removed again. */
public class PhoneBookTest extends AppTest {

    @Test
    public void aTickedPhoneBookContactIsAddedToTheWatch() {
        // The address-book tests grant READ_CONTACTS first, while the removal test does without
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Host host = Family.signedIn(server);
        // The +86 prefix, spaces and dashes must come off, since the whitelist check looks for the
        // bare 13700000005.
        host.contact("Anna", "+86 137-0000-0005");
        host.contact("Bartholomew", "13700000006");
        host.open(new Intent(RuntimeEnvironment.getApplication(), LetterSortContactActivity.class).putExtra("imei", Family.IMEI));
        // Submitting with nothing ticked only shows a toast.
        host.tap("bodyLayout");
        assertEquals("请选择要添加的联系人", ShadowToast.getTextOfLatestToast());
        // Bartholomew's name is too long to tick, so it stays out and only Anna is sent.
        host.tap("Bartholomew");
        assertEquals("联系人名称不能大于8位", ShadowToast.getTextOfLatestToast());
        host.tap("Anna");
        host.tap("bodyLayout");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        String whitelist = server.state().watch(Family.IMEI).list("whitelist").toString();
        assertTrue(whitelist, whitelist.contains("13700000005") && !whitelist.contains("13700000006"));
    }

    @Test
    public void contactsAfterANamelessOneAreListed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Host host = Family.signedIn(server);
        // The nameless contact is added first, so the list must keep going past it and still show
        // Anna.
        host.contact("", "13700000007");
        host.contact("Anna", "13700000005");
        host.open(new Intent(RuntimeEnvironment.getApplication(), LetterSortContactActivity.class).putExtra("imei", Family.IMEI));
        assertTrue(host.screen(), host.screen().contains("Anna"));
    }

    @Test
    public void anImportedNumberIsRemovedFromTheContactList() {
        Host host = Family.signedIn(server);
        JsonObject anna = new JsonObject();
        // Shaped like a server whitelist entry, with id, name and phone.
        anna.addProperty("id", "77");
        anna.addProperty("name", "Anna");
        anna.addProperty("phone", "13700000005");
        server.state().watch(Family.IMEI).list("whitelist").add(anna);
        host.open(new Intent(RuntimeEnvironment.getApplication(), DeviceContactActivity.class));
        assertTrue(host.screen(), host.screen().contains("Anna"));
        host.tap("member_delete");
        // The delete must empty the server list as well as remove the row from the screen.
        assertTrue(server.state().watch(Family.IMEI).list("whitelist").isEmpty());
        assertFalse(host.screen(), host.screen().contains("Anna"));
    }
}
