/*
 * Drives the location screens in a signed-in app against the test server. The @Before method binds
 * the watch and signs in before every test. Each test then opens a screen by intent, taps views
 * named by id or by their text, and checks which activity is on top, what the server received and
 * what the local store holds. Places are seeded into the server's per-watch "addrs" list before a
 * screen opens, so that the screen loads them. The add-place test also sets the phone's position
 * and grants location permission first, so the address picker can find a point.
 */
package com.dorrelix.location.function.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.DownloadPathStore;

/** Location settings, the common places (home, company, school) and editing one; the location screen. */
public class CommonLocationTest extends AppTest {
    /**
     * One value both signs in with the watch and keys the server's per-watch state, so the two
     * always match.
     */
    private static final String IMEI = "860000000000001";
    private Host host;

    /**
     * Runs before each test, so every test starts signed in with a fresh host and this watch
     * bound.
     */
    @Before
    public void bindAndSignIn() {
        host = Login.withWatch(server, "13900000001", IMEI);
    }

    @Test
    public void settingsToggleLocationAndOpenPlacesAndMethods() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), LocationSettingActivity.class));
        // The starting value is read, not assumed, so the test holds whichever state the store
        // begins in; the tap must invert it.
        boolean before = DownloadPathStore.getInstance(RuntimeEnvironment.getApplication()).isLocationEnabled();
        host.tap("imgLocationOnOff");
        assertEquals(!before, DownloadPathStore.getInstance(RuntimeEnvironment.getApplication()).isLocationEnabled());

        host.tap("Location methods");
        assertEquals(LocationWayActivity.class, host.current().getClass());
        // Reopened because the previous tap left the methods screen on top.
        host.open(new Intent(RuntimeEnvironment.getApplication(), LocationSettingActivity.class));
        host.tap("Frequent places");
        assertEquals(SetCommonLocationActivity.class, host.current().getClass());
    }

    @Test
    public void theLocationScreenShowsTheUsersName() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        assertEquals(LocationActivity.class, host.current().getClass());
        // The title is the signed-in user's name, which is the phone number until the user sets one.
        assertTrue(host.screen(), host.find("13900000001") != null);
    }

    @Test
    public void renameAPlaceAndSaveIt() {
        // Seeded before the list screen opens so it loads this place; its address text is what the
        // test taps to open the editor.
        JsonObject home = new JsonObject();
        home.addProperty("addrId", "a1");
        home.addProperty("imei", IMEI);
        home.addProperty("type", 1);
        home.addProperty("addrName", "Grandma");
        home.addProperty("addrDetail", "1 Park Road");
        home.addProperty("coordinate", "22.5,113.9");
        server.state().watch(IMEI).list("addrs").add(home);

        host.open(new Intent(RuntimeEnvironment.getApplication(), SetCommonLocationActivity.class));
        host.tap("1 Park Road");
        assertEquals(EditCommonLocationActivity.class, host.current().getClass());
        host.tap("name_item");
        // The new name goes into the input dialog; "Save" closes the dialog and "save_button" then
        // sends the place.
        host.type("input_field", "Home");
        host.tap("Save");
        host.tap("save_button");

        assertEquals(SetCommonLocationActivity.class, host.current().getClass());
        // The first addr/update request must carry the edited name.
        assertEquals("Home", server.received("addr/update").get(0).s("addrName"));
        assertTrue(host.screen().contains("Home"));
    }

    @Test
    public void aNewPlaceNeedsAnAddressThenGetsOneNearThePhone() {
        // Sets the position the phone's location lookup reports and grants both location
        // permissions, so the address picker can search around that point.
        server.state().setPhoneLocation(22.5, 113.9, "Here", "Shenzhen");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        host.open(new Intent(RuntimeEnvironment.getApplication(), SetCommonLocationActivity.class));
        host.tap("btn_add");
        host.tap("School");
        assertEquals(EditCommonLocationActivity.class, host.current().getClass());
        // Saving with no address chosen must only show the toast and send no addr/add request.
        host.tap("save_button");

        assertEquals(RuntimeEnvironment.getApplication().getString(cn.dradaria.care.R.string.pleaseSelectAddress), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("addr/add").isEmpty());

        host.tap("address_item");
        // Polls at most 20 times, pumping 500 ms each (up to 10 s), and stops as soon as the row
        // labelled with the point appears; 22.5 and 113.9 show with six decimals.
        for (int i = 0; i < 20 && host.find("22.500000, 113.900000") == null; i++) {
            host.pumpFor(500);
        }
        host.tap("22.500000, 113.900000");
        host.tap("statusView");
        host.tap("save_button");
        // The place search stand-in finds the searched point itself, named by its coordinates.
        assertEquals("22.500000, 113.900000", server.received("addr/add").get(0).s("addrDetail"));
        // Choosing "School" makes the request carry type "3" as a string.
        assertEquals("3", server.received("addr/add").get(0).s("type"));
        assertEquals(SetCommonLocationActivity.class, host.current().getClass());
    }
}
