/*
 * Reads the device's contacts into a list of name and phone pairs. For each contact row it queries
 * that contact's phone rows and adds one entry per number. Each number is normalised before it is
 * stored, and an entry is skipped when an equal one is already in the list. If the contacts query
 * returns null or has no rows, the result is an empty list.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import cn.dradaria.care.bean.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactsReader {
    public static List<Contact> loadContacts(Context context) {
        String contactId;
        Cursor phones;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null,
                null, null, null);
        List<Contact> contacts = new ArrayList<>();
        // A null cursor means the provider query failed; an empty list is returned instead of
        // null.
        if (cursor == null) {
            return contacts;
        }
        if (!cursor.moveToFirst()) {
            return contacts;
        }
        do {
            String displayName = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts.DISPLAY_NAME
            ));
            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers sit in a separate table, so each contact needs its own query filtered
            // by its _ID.
            phones = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                    null,
                    null);
            if (phones != null) {
                while (phones.moveToNext()) {
                    String phoneNumber = phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER)
                    );
                    // Every "-", space and "+86" substring is removed anywhere in the number, for
                    // example "+86 138-0000" becomes "1380000".
                    phoneNumber = phoneNumber.replace("-", "")
                            .replace(" ", "")
                            .replace("+86", "");
                    Contact contact = new Contact();
                    contact.setName(displayName);
                    contact.setPhone(phoneNumber);
                    // Duplicates are judged by Contact's equals. This drops a number listed twice
                    // for one contact, and the contains scan is linear per add.
                    if (!contacts.contains(contact)) {
                        contacts.add(contact);
                    }
                }
                // Each per-contact phone cursor is closed inside the loop so cursors do not pile
                // up across contacts.
                phones.close();
            }
        } while (cursor.moveToNext());
        cursor.close();
        return contacts;
    }
}
