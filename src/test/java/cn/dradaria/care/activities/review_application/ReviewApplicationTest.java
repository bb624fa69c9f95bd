/*
 * Has the admin answer a request to follow a watch, sent from a second account that talks to the
 * stub server directly. The helper signs the admin in on the host, posts the applicant's
 * apply_bind request, waits for the request dialog and opens the review screen. The tests then
 * accept or refuse, and read back the watch's members and pending applications.
 */
package cn.dradaria.care.activities.review_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;

/** The admin answers a request to follow the watch. */
public class ReviewApplicationTest extends AppTest {

    /** The applicant asks to follow the admin's watch; the admin checks the request from its dialog. */
    private Host review(String admin, String applicant, String imei) throws Exception {
        server.state().bindWatch(admin, imei, "Mum");
        Host host = new Host();
        Login.bySmsCode(host, server, admin);
        // The applicant never uses the host. Its openid and access token come from this separate
        // login and go with the request.
        JsonObject login = Login.onAnotherPhone(server, applicant);
        Login.post(server, "getway/accounts/" + login.get("openid").getAsString() + "/apply_bind", "imei", imei, "my_phone", applicant,
                "relationship", "Grandpa", "relationship_image_id", "3", "token", login.get("accesstoken").getAsString());
        // Gives the request time to reach the admin's screen as a dialog.
        host.pumpFor(1500);
        assertTrue(host.screen(), host.screen().contains("(" + applicant + ") asks to join the family of"));
        host.tap(host.current().getString(R.string.family_dialog_button_check));
        assertEquals(ReviewApplicationActivity.class, host.current().getClass());
        return host;
    }

    @Test
    public void acceptWithLocationRight() throws Exception {
        Host host = review("13900000091", "13900000092", "860000000000091");
        String applicant = server.state().account("13900000092").get("openid").getAsString();
        // The test expects the contentLayout tap to add positioning to the basic permission.
        host.tap("contentLayout");
        host.tap("confirmButton");
        // Waits up to 50 steps of 100 ms for the review screen to close after confirming.
        for (int i = 0; i < 50 && host.current() instanceof ReviewApplicationActivity; i++) {
            host.pumpFor(100);
        }
        JsonObject member = server.state().watch("860000000000091").members.get(applicant);
        assertEquals(host.screen(), "basic,positioning", member.get("permissions").getAsString());
        assertTrue(server.state().watch("860000000000091").list("applications").isEmpty());
        assertFalse(host.current() instanceof ReviewApplicationActivity);
    }

    @Test
    public void refuseLeavesTheWatchAlone() throws Exception {
        Host host = review("13900000093", "13900000094", "860000000000093");
        host.tap("cancelButton");
        // Only the admin remains a member, and the refused application is gone from the pending
        // list.
        assertEquals(1, server.state().watch("860000000000093").members.size());
        assertTrue(server.state().watch("860000000000093").list("applications").isEmpty());
    }
}
