/*
 * Drives the contact, guardian and invite screens against the stub server. Each test starts from
 * Family.signedIn, which signs in a new guardian and binds a new watch with that guardian as
 * "Dad". AddContactActivity's mode comes from the "type" extra: 1 adds a contact, and 2 edits one
 * whose current fields arrive as extras. Each result is read back from the server's state for the
 * watch, such as its "contacts" list or its members map, or from the intents that leave the app.
 */
package cn.dradaria.care.activities.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_contact.AddContactActivity;
import cn.dradaria.care.activities.invite_member.InvitedMemActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

/** The watch's guardians and phone contacts: list, add, edit, invite. */
public class ContactTest extends AppTest {

    /**
     * Builds an explicit intent for one of the app's screens.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void contactListShowsTheGuardians() {
        Host host = Family.signedIn(server);
        host.open(intent(DeviceContactActivity.class));
        // "Dad" is the relation that signedIn gave the guardian while binding.
        assertTrue(host.screen(), host.screen().contains("Dad"));
    }

    @Test
    public void addingAContactSendsItToTheWatch() {
        Host host = Family.signedIn(server);
        // device_type is put as a long, the same type the binding flow passes.
        host.open(intent(AddContactActivity.class).putExtra("type", 1).putExtra("imei", Family.IMEI).putExtra("device_type", 0L));
        host.type("nickname_input", "Granny");
        host.type("phone_input", "13700000001");
        // On this screen the submit action sits on "bodyLayout".
        host.tap("bodyLayout");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> contacts = server.state().watch(Family.IMEI).list("contacts");
        // Exactly one entry means the tap sent exactly one save.
        assertEquals(1, contacts.size());
        assertEquals("13700000001", contacts.get(0).get("phone").getAsString());
    }

    @Test
    public void theRelationGridShowsEachRelationsIcon() {
        Host host = Family.signedIn(server);
        host.open(intent(AddContactActivity.class).putExtra("type", 1).putExtra("imei", Family.IMEI).putExtra("device_type", 0L));
        // The label text is found first; its parent is the grid cell that also holds the icon.
        View cell = (View) host.find("阿姨").getParent();
        // Robolectric's drawable shadow reports which resource the icon was created from, so the
        // test can tell that this cell's icon is the aunt picture.
        assertEquals(R.drawable.relation_aunt, shadowOf(((ImageView) cell.findViewById(R.id.relation_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aContactNeedsAPhoneAndAShortNickname() {
        Host host = Family.signedIn(server);
        host.open(intent(AddContactActivity.class).putExtra("type", 1).putExtra("imei", Family.IMEI));
        // The empty phone is refused first.
        host.type("phone_input", "");
        host.tap("bodyLayout");
        assertEquals("请输入号码", ShadowToast.getTextOfLatestToast());
        host.type("phone_input", "13700000001");
        // Nine characters is one more than the eight the nickname may have, so this submit is
        // refused too.
        host.type("nickname_input", "ABCDEFGHI");
        host.tap("bodyLayout");
        assertEquals("昵称为8位字符内", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the server.
        assertTrue(server.state().watch(Family.IMEI).list("contacts").isEmpty());
    }

    @Test
    public void editingAContactChangesItsNumber() {
        Host host = Family.signedIn(server);
        // The new watch has just the signed-in guardian as its member, so the first member's id is
        // Dad's.
        String id = server.state().watch(Family.IMEI).members.values().iterator().next().get("id").getAsString();
        // Type 2 with type2 1 opens the editor on an existing member, prefilled from the extras;
        // only the phone is typed again below.
        host.open(intent(AddContactActivity.class).putExtra("type", 2).putExtra("type2", 1).putExtra("id", id)
                .putExtra("imei", Family.IMEI).putExtra("relationship_image_id", "1").putExtra("name", "Dad")
                .putExtra("phone", Family.PHONE).putExtra("device_type", 0L));
        host.type("phone_input", "13700000002");
        host.tap("bodyLayout");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The same member now holds the new number.
        assertEquals("13700000002", server.state().watch(Family.IMEI).members.values().iterator().next().get("phone").getAsString());
    }

    @Test
    public void invitingAMemberOpensTheSmsAppWithTheCode() {
        Host host = Family.signedIn(server);
        // The chat group of the user's watch, which the login stores from the related devices
        // (here the watch was bound after the login).
        UserManager users = MyApplication.getAppComponent().getUserManager();
        UserInfo me = users.getUserInfo();
        me.setGroupid(users.getCurrentDevice().getGroupid());
        users.saveUserInfo(me);
        host.open(intent(InvitedMemActivity.class));
        // "123" is too short to be a phone number, so it is refused before anything is sent.
        host.type("invite_phone_input", "123");
        host.tap("invite_send_button");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        host.type("invite_phone_input", "13700000003");
        host.tap("invite_send_button");
        // outsideIntents collects the intents sent outside the app; the SMS one carries "smsto:"
        // plus the number.
        assertTrue(host.outsideIntents().toString(), host.outsideIntents().toString().contains("smsto:13700000003"));
        // get(0) fails if no invite was stored, so this line proves the server recorded one.
        assertNotNull(server.state().watch(Family.IMEI).list("invites").get(0));
    }
}
