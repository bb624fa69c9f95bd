package cn.dradaria.care.activities.review_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The admin answers a request to follow the watch. */
public class ReviewApplicationTest extends AppTest {

    private Host review(String admin, String applicant, String imei, String id) {
        server.state().bindWatch(admin, imei, "Mum");
        JsonObject app = new JsonObject();
        app.addProperty("id", id);
        app.addProperty("apply_openid", server.state().account(applicant).get("openid").getAsString());
        app.addProperty("relationship", "Grandpa");
        app.addProperty("relationship_image_id", 3);
        server.state().watch(imei).list("applications").add(app);
        Host host = new Host();
        Login.bySmsCode(host, server, admin);
        host.open(new Intent(RuntimeEnvironment.getApplication(), ReviewApplicationActivity.class)
                .putExtra("bind_imei", imei).putExtra("attention_id", id)
                .putExtra("relationship_image_id", 3).putExtra("relation_name", "Grandpa")
                .putExtra("account_name", applicant));
        return host;
    }

    @Test
    public void acceptWithLocationRight() {
        Host host = review("13900000091", "13900000092", "860000000000091", "a91");
        String applicant = server.state().account("13900000092").get("openid").getAsString();
        host.tap("contentLayout");
        host.tap("confirmButton");
        for (int i = 0; i < 50 && host.current() instanceof ReviewApplicationActivity; i++) {
            host.pumpFor(100);
        }
        JsonObject member = server.state().watch("860000000000091").members.get(applicant);
        assertEquals(host.screen(), "basic,positioning", member.get("permissions").getAsString());
        assertTrue(server.state().watch("860000000000091").list("applications").isEmpty());
        assertFalse(host.current() instanceof ReviewApplicationActivity);
    }

    @Test
    public void refuseLeavesTheWatchAlone() {
        Host host = review("13900000093", "13900000094", "860000000000093", "a93");
        host.tap("cancelButton");
        assertEquals(1, server.state().watch("860000000000093").members.size());
        assertTrue(server.state().watch("860000000000093").list("applications").isEmpty());
    }
}
