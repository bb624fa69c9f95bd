/*
 * Covers the guardian screens, opened from the watch's contact list. The helper signs in "Dad" on
 * a new watch and then binds "Mum" to the same watch on the server. Opening the contact list
 * afterwards loads both guardians, who are picked by their relation text. The changes to
 * permissions, relation, admin role and membership are read back from the watch's members map on
 * the server, and the admin's watch is checked in the local database after a removal.
 */
package cn.dradaria.care.activities.display_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.contact.DeviceContactActivity;
import cn.dradaria.care.activities.contact.Family;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.google.gson.JsonObject;
import com.lk.baselibrary.dao.room.MyDataBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The guardians, opened from the contact list: relation, permissions, admin role, removal. */
public class MembersTest extends AppTest {
    /**
     * Mum's phone; the server finds her account by it.
     */
    private static final String MUM = "13900000012";

    private Host openMembers() {
        Host host = Family.signedIn(server);
        // Mum is bound after Dad's login, so the list has to be opened only now to show both.
        server.state().bindWatch(MUM, Family.IMEI, "Mum");
        host.open(new Intent(RuntimeEnvironment.getApplication(), DeviceContactActivity.class));
        return host;
    }

    private JsonObject mum() {
        // Looks up Mum's entry in the members map by her account's openid.
        return server.state().watch(Family.IMEI).members.get(server.state().accountByPhone(MUM).get("openid").getAsString());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void adminGrantsAMemberThePositioningPermission() {
        Host host = openMembers();
        host.tap("Mum");
        assertEquals(DisplayMemberActivity.class, host.current().getClass());
        host.tap("member_positioning_permission_layout");
        assertEquals(text(R.string.updated), ShadowToast.getTextOfLatestToast());
        // The permission lands in Mum's "permissions" text.
        assertTrue(mum().get("permissions").getAsString().contains("positioning"));
    }

    @Test
    public void aGuardianChangesTheirRelationToTheChild() {
        Host host = openMembers();
        host.tap("Dad");
        host.tap("member_relation_layout");
        host.type("name_edit", "Grandpa");
        host.tap("confirm_button");
        assertEquals(DisplayMemberActivity.class, host.current().getClass());
        assertEquals(text(R.string.relationship_saved), ShadowToast.getTextOfLatestToast());
        String me = server.state().accountByPhone(Family.PHONE).get("openid").getAsString();
        // The new relation is stored on Dad's own member entry, found by his openid.
        assertEquals("Grandpa", server.state().watch(Family.IMEI).members.get(me).get("relationship").getAsString());
    }

    @Test
    public void adminHandsTheRoleToAnotherGuardian() {
        Host host = openMembers();
        host.tap("Dad");
        host.tap("member_transfer_admin");
        host.tap(text(R.string.btn_login_save));
        // Saving with no one picked only shows the reminder.
        assertEquals(text(R.string.choose_contact_position_remember), ShadowToast.getTextOfLatestToast());
        host.tap("Mum");
        // The title bar's Cancel leaves without handing the role over.
        host.tap(text(R.string.common_cancel));
        // Cancel left the role unchanged: Mum's identity is still empty.
        assertEquals("", mum().get("identity").getAsString());
        // Cancel left the transfer flow, so it is entered again from the contact list.
        host.open(new Intent(RuntimeEnvironment.getApplication(), DeviceContactActivity.class));
        host.tap("Dad");
        host.tap("member_transfer_admin");
        host.tap("Mum");
        host.tap(text(R.string.btn_login_save));
        assertEquals(text(R.string.transferred_specified_person), ShadowToast.getTextOfLatestToast());
        // Picking Mum and saving makes her identity "admin".
        assertEquals("admin", mum().get("identity").getAsString());
    }

    @Test
    public void adminRemovesAGuardian() {
        Host host = openMembers();
        host.tap("Mum");
        host.tap("member_remove");
        host.tap(text(R.string.confirm));
        assertEquals(text(R.string.already_removed), ShadowToast.getTextOfLatestToast());
        // Mum's openid is gone from the watch's members.
        assertFalse(server.state().watch(Family.IMEI).members.containsKey(
                server.state().accountByPhone(MUM).get("openid").getAsString()));
    }

    @Test
    public void removingAGuardianKeepsTheAdminsWatch() {
        Host host = openMembers();
        host.tap("Mum");
        host.tap("member_remove");
        host.tap(text(R.string.confirm));
        assertEquals(DeviceContactActivity.class, host.current().getClass());
        // Removing another guardian keeps the admin's watch, by IMEI, in the local Room database
        // and leaves the screen on the contact list.
        assertNotNull(MyDataBase.getInstance(RuntimeEnvironment.getApplication()).getDeviceInfoDao().getById(Family.IMEI));
    }
}
