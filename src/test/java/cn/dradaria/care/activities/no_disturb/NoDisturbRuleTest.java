/*
 * Tests the class-time rule list and its editor against the disBan array held in the stub server's
 * watch config. Rules are seeded into that array before signing in, so the list shows them on its
 * first load. The tests then act through the list and the editor and read the same array back.
 */
package cn.dradaria.care.activities.no_disturb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.edit_no_disturb.EditNoDisturbActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Class-time rules: a new one needs a name; an existing one is edited from the list, then deleted. */
public class NoDisturbRuleTest extends AppTest {
    /**
     * Shared by the first two tests; the weekend test uses its own account and watch.
     */
    static final String PHONE = "13900000082", IMEI = "860000000000082";

    static Host signedIn() {
        Host host = Login.withWatch(server, PHONE, IMEI);
        host.open(new Intent(RuntimeEnvironment.getApplication(), NoDisturbActivity.class));
        host.pumpFor(300);
        return host;
    }

    @Test
    public void newRuleNeedsAName() {
        Host host = signedIn();
        // Counting save requests before the tap keeps the last check independent of any saves sent
        // while signing in or opening the list.
        int saves = server.received("save/systemconfig").size();
        host.tap("button");
        assertEquals(EditNoDisturbActivity.class, host.current().getClass());
        host.tap("btn_save");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qf_please_enter_name), ShadowToast.getTextOfLatestToast());
        // An unnamed rule must not reach the server, so the count of save requests is unchanged.
        assertEquals(saves, server.received("save/systemconfig").size());
    }

    @Test
    public void ruleIsEditedFromTheListAndDeleted() {
        // This is the server's own array, not a copy. Later reads of rules see the server's
        // updates only while it changes this array in place.
        JsonArray rules = server.state().watch(IMEI).config.getAsJsonArray("disBan");
        // The pm interval starts with status 2. Toggling switch_pm must turn it into 1, which is
        // what the check on interval index 1 reads.
        rules.add(JsonParser.parseString("{\"name\":\"School\",\"week\":\"1111100\",\"status\":1,\"interval\":["
                + "{\"name\":\"am\",\"beginTime\":\"08:00\",\"endTime\":\"12:00\",\"status\":1},"
                + "{\"name\":\"pm\",\"beginTime\":\"14:00\",\"endTime\":\"17:00\",\"status\":2}]}"));
        Host host = signedIn();
        assertTrue(host.screen().contains("School"));
        host.tap("School");
        assertEquals(EditNoDisturbActivity.class, host.current().getClass());
        host.tap("switch_pm");
        host.tap("btn_save");
        // The 1500 ms of pumped time lets the save finish before the server array is read.
        host.pumpFor(1500);
        JsonObject saved = rules.get(0).getAsJsonObject();
        assertEquals(1, saved.getAsJsonArray("interval").get(1).getAsJsonObject().get("status").getAsInt());
        assertEquals(NoDisturbActivity.class, host.current().getClass());

        host.tap("School");
        host.tap("btn_delete");
        host.pumpFor(1500);
        assertEquals(0, rules.size());
    }

    @Test
    public void fridayAndSaturdayAreNotShownAsTheWeekend() {
        String phone = "13900000083", imei = "860000000000083";
        // Read Monday-first, 0000110 sets Friday and Saturday. The list must show the rule without
        // the weekend label.
        server.state().watch(imei).config.getAsJsonArray("disBan").add(JsonParser.parseString(
                "{\"name\":\"Club\",\"week\":\"0000110\",\"status\":1,\"interval\":[]}"));
        Host host = Login.withWatch(server, phone, imei);
        host.open(new Intent(RuntimeEnvironment.getApplication(), NoDisturbActivity.class));
        host.pumpFor(300);
        assertTrue(host.screen(), host.screen().contains("Club"));
        assertFalse(host.screen(), host.screen().contains(RuntimeEnvironment.getApplication().getString(R.string.weekendLabel)));
    }
}
