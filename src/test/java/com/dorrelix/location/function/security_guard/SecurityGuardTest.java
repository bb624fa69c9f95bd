/*
 * Drives the security guard screens with the watch bound and signed in before each test. rule()
 * reads the server's per-watch "rules" list, so the tests can check what a screen stored. The
 * tests switch the school guard on and off, and save a follow distance that must persist and start
 * location polling. An 11-digit distance must keep the follow screen open. The holiday tests pick
 * days, a Wi-Fi network, a name and times, and check the request sent. The last test builds the
 * school guard from a seeded place and default school times.
 */
package com.dorrelix.location.function.security_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The security guard: its rules switched on and off, and the follow guard with its service. */
public class SecurityGuardTest extends AppTest {
    private static final String IMEI = "860000000000001";
    private Host host;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindAndSignIn() {
        host = Login.withWatch(server, "13900000001", IMEI);
    }

    /**
     * Returns the first rule of the given type that has no "guard" field, or null; callers use the
     * result directly, so a missing rule fails the test.
     */
    private JsonObject rule(int type) {
        for (JsonObject o : server.state().watch(IMEI).list("rules")) {
            if (!o.has("guard") && o.get("type").getAsInt() == type) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void switchTheSchoolGuardOnAndOff() {
        host.open(new Intent(app, SecurityGuardActivity.class));
        host.tap("schoolGuardSwitch");
        // The first tap sets the school rule's status to 1, and the second sets it to 2.
        assertEquals(1, rule(1).get("status").getAsInt());
        host.tap("schoolGuardSwitch");
        assertEquals(2, rule(1).get("status").getAsInt());
    }

    @Test
    public void followGuardStartsPollingTheWatch() {
        host.open(new Intent(app, SecurityGuardActivity.class));
        host.tap("followGuardEntry");
        host.type("editText", "120");
        host.tap("iv_follow_switch");
        host.tap("btn_save");
        // The success toast must appear; going back and reopening then shows whether "120" was
        // kept.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        host.back();
        host.tap("followGuardEntry");
        assertEquals("120", ((EditText) host.find("editText")).getText().toString());

        // Pumps 6,000 ms of looper time, after which at least one request for the watch's last
        // location must have arrived.
        host.pumpFor(6000);
        assertFalse(server.received(IMEI + "/location/last").isEmpty());
    }

    @Test
    public void followGuardTakesNoDistanceTooLongForANumber() {
        host.open(new Intent(app, SecurityGuardActivity.class));
        host.tap("followGuardEntry");
        // 99,999,999,999 is larger than the int maximum of 2,147,483,647, and the screen must stay
        // open after save.
        host.type("editText", "99999999999");
        host.tap("btn_save");
        assertEquals(FollowGuardActivity.class, host.current().getClass());
    }

    @Test
    public void aHolidayPeriodOfMondayAndSaturdayShowsBothDays() {
        host.open(new Intent(app, SecurityGuardActivity.class));
        host.tap("holidayGuardEntry");
        host.tap("add_button");
        host.tap("layout_period");
        host.tap("btn_mon");
        host.tap("btn_sat");
        host.tap("btn_save");
        // Both chosen days are joined by a comma with no space, in week order.
        assertEquals("Mon,Sat", ((TextView) host.find("period_text")).getText().toString());
    }

    @Test
    public void addAHolidayRuleWithWifiNameTimesAndDays() {
        // The watch reports the network "HomeNet" at -40, so the Wi-Fi picker lists it by that
        // name.
        server.state().watchWifi(IMEI, "aa:bb:cc:dd:ee:ff", -40, "HomeNet");
        host.open(new Intent(app, SecurityGuardActivity.class));
        host.tap("holidayGuardEntry");
        host.tap("add_button");
        assertEquals(EditHolidayGuardActivity.class, host.current().getClass());

        // Saving an empty rule must only show the toast and leave the editor open.
        host.tap("btn_save");
        assertEquals("Please complete the rule", ShadowToast.getTextOfLatestToast());

        host.tap("layout_wifi");
        host.tap("HomeNet");
        host.tap("Done");
        host.tap("layout_name");
        host.type("input_field", "Grandma");
        host.tap("Save");
        host.tap("layout_enter_time");
        // Each time picker is confirmed with its default value.
        host.tap("confirm_button");
        host.tap("layout_leave_time");
        host.tap("confirm_button");
        host.tap("layout_period");
        host.tap("btn_sat");
        host.tap("btn_save");
        // The first btn_save closes the period picker and the second saves the rule, since both
        // screens use that id.
        host.tap("btn_save");

        JsonObject sent = server.received("guardrule/save").get(0).json;
        assertEquals("Grandma", sent.get("ruleName").getAsString());
        assertEquals("HomeNet", sent.getAsJsonArray("addr").get(0).getAsJsonObject().get("wifiSsid").getAsString());
        // One character per day starting on Monday: Saturday alone selected sets the sixth
        // character, giving "0000010".
        assertEquals("0000010", sent.getAsJsonArray("timeRule").get(0).getAsJsonObject().get("timePeriod").getAsString());
        assertEquals(HolidayGuardActivity.class, host.current().getClass());
    }

    @Test
    public void setTheSchoolGuardFromACommonPlaceAndSchoolTimes() {
        JsonObject school = new JsonObject();
        school.addProperty("addrId", "a1");
        school.addProperty("imei", IMEI);
        school.addProperty("type", 3);
        school.addProperty("addrName", "No. 1 School");
        school.addProperty("addrDetail", "5 School Lane");
        school.addProperty("coordinate", "22.5,113.9");
        server.state().watch(IMEI).list("addrs").add(school);
        // Location permission is granted so the place picker opened from the school screen can
        // run.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        host.open(new Intent(app, SecurityGuardActivity.class));
        host.tap("schoolGuardEntry");
        host.tap("school_save_button");
        assertEquals("Please complete the rule", ShadowToast.getTextOfLatestToast());

        host.tap("school_place_text");
        host.tap("5 School Lane");
        host.tap("statusView");
        host.tap("school_time_text");
        // Each of the four time rows is opened and confirmed with its default value.
        for (String row : new String[] {"enterTimeRow", "enterDurationRow", "leaveTimeRow", "leaveDurationRow"}) {
            host.tap(row);
            host.tap("confirm_button");
        }
        host.tap("statusView");
        host.tap("school_save_button");

        assertEquals(SecurityGuardActivity.class, host.current().getClass());
        JsonObject saved = rule(1);
        // The saved rule's address carries addrType 2, even though the seeded place has type 3.
        assertEquals(2, saved.getAsJsonArray("addr").get(0).getAsJsonObject().get("addrType").getAsInt());
        // The four school times end up in a single time rule.
        assertEquals(1, saved.getAsJsonArray("timeRule").size());
    }
}
