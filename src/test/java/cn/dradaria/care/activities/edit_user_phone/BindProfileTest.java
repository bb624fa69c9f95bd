/*
 * Walks the steps after a new watch is scanned: the guardian's own phone, then the relation to the
 * child, then the child's profile. The phone screen refuses an empty number; a valid one is saved
 * on the server and leads to the relation screen. Confirming the relation binds the watch and
 * shows the success screen, from which the profile opens and refuses a submit without a child's
 * name. A second test checks the relation choices for device_type 3 and that picking one fills the
 * name field.
 */
package cn.dradaria.care.activities.edit_user_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.bind_result.BindSuccessActivity;
import cn.dradaria.care.activities.edit_children_info.EditChildrenInfoActivity;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** After scanning a new watch: own phone, relation to the child, then the child's profile. */
public class BindProfileTest extends AppTest {
    private static final String PHONE = "13900000021";
    private static final String IMEI = "860000000000021";

    @Test
    public void aNewWatchIsBoundWithPhoneAndRelationThenTheProfileIsAsked() {
        Host host = new Host();
        Login.bySmsCode(host, server, PHONE);
        host.open(new Intent(RuntimeEnvironment.getApplication(), EditUserPhoneActivity.class)
                .putExtra("to_add_watch", true).putExtra("bind_imei", IMEI).putExtra("device_type", 0L).putExtra("bind_status", "0"));
        host.type("edit_user_phone_input", "");
        host.tap("edit_user_phone_submit");
        // An empty number is refused on the phone screen.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_number_cant_be_null), ShadowToast.getTextOfLatestToast());
        host.type("edit_user_phone_input", "13500000001");
        host.tap("edit_user_phone_submit");
        assertEquals(RelationshipActivity.class, host.current().getClass());
        // The server now has an account under the new number.
        assertEquals("13500000001", server.state().accountByPhone("13500000001").get("phone").getAsString());
        host.tap("confirm_button");
        assertEquals(BindSuccessActivity.class, host.current().getClass());
        // The account found by the new number is now a member of the watch.
        assertTrue(server.state().watch(IMEI).members.containsKey(server.state().accountByPhone("13500000001").get("openid").getAsString()));
        host.tap("next_button");
        assertEquals(EditChildrenInfoActivity.class, host.current().getClass());
        host.tap("eci_btn_submit");
        // Submitting the profile without a child's name only shows the name prompt.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_input_child_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChildWatchOffersItsThreeRelations() {
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000022");
        host.open(new Intent(RuntimeEnvironment.getApplication(), RelationshipActivity.class)
                .putExtra("to_add_watch", true).putExtra("bind_imei", "860000000000022").putExtra("device_type", 3L));
        // find returns null when no view shows that text, so this checks that the custom option is
        // offered.
        assertTrue(host.screen(), host.find("自定义") != null);
        host.tap("朋友");
        // Picking a preset relation writes its text into the name field.
        assertEquals("朋友", ((TextView) host.find("name_edit")).getText().toString());
    }
}
