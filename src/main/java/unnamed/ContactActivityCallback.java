/*
 * Declares one display callback per contact-related screen, so a single implementation can handle
 * the contact list, the contact detail, the family edit and the add-contact activities.
 */
package unnamed;

import cn.dradaria.care.activities.add_contact.AddContactActivity;
import cn.dradaria.care.activities.contact.EditHomeFamilyActivity;
import cn.dradaria.care.activities.contact.WatchContactInfoActivity;
import cn.dradaria.care.activities.contact.WatchContactsActivity;

public interface ContactActivityCallback {
    void showWatchContacts(WatchContactsActivity activity);

    void showWatchContactInfo(WatchContactInfoActivity activity);

    void showEditHomeFamily(EditHomeFamilyActivity activity);

    void showAddContact(AddContactActivity activity);
}
