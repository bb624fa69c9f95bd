package cn.dradaria.care.activities.import_contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import cn.dradaria.care.activities.contact.DeviceContactActivity;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Numbers from the phone's address book are imported into the watch's contacts, and removed again. */
public class PhoneBookTest extends AppTest {

    /** The host's address book: two people, one of them with a long name. */
    public static class PhoneBook extends ContentProvider {
        private static final String[][] PEOPLE = {{"1", "Anna", "+86 137-0000-0005"}, {"2", "Bartholomew", "13700000006"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            boolean phones = uri.getPath().contains("phones");
            MatrixCursor c = new MatrixCursor(phones
                    ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            for (String[] p : PEOPLE) {
                if (!phones) {
                    c.addRow(new Object[]{p[0], p[1]});
                } else if (selection.endsWith("=" + p[0])) {
                    c.addRow(new Object[]{p[2]});
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aTickedPhoneBookContactIsAddedToTheWatch() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Host host = Family.signedIn(server);
        host.open(new Intent(RuntimeEnvironment.getApplication(), LetterSortContactActivity.class).putExtra("imei", Family.IMEI));
        host.tap("bodyLayout");
        assertEquals("请选择要添加的联系人", ShadowToast.getTextOfLatestToast());
        host.tap("Bartholomew");
        assertEquals("联系人名称不能大于8位", ShadowToast.getTextOfLatestToast());
        host.tap("Anna");
        host.tap("bodyLayout");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        String whitelist = server.state().watch(Family.IMEI).list("whitelist").toString();
        assertTrue(whitelist, whitelist.contains("13700000005") && !whitelist.contains("13700000006"));
    }

    @Test
    public void anImportedNumberIsRemovedFromTheContactList() {
        Host host = Family.signedIn(server);
        JsonObject anna = new JsonObject();
        anna.addProperty("id", "77");
        anna.addProperty("name", "Anna");
        anna.addProperty("phone", "13700000005");
        server.state().watch(Family.IMEI).list("whitelist").add(anna);
        host.open(new Intent(RuntimeEnvironment.getApplication(), DeviceContactActivity.class));
        assertTrue(host.screen(), host.screen().contains("Anna"));
        host.tap("member_delete");
        assertTrue(server.state().watch(Family.IMEI).list("whitelist").isEmpty());
        assertFalse(host.screen(), host.screen().contains("Anna"));
    }
}
