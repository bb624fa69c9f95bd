/*
 * Covers safe regions drawn on the map. The @Before method sets the watch position, signs in, and
 * opens the region list from the security guard screen. stroke() turns offsets from the map's
 * centre into screen points and sends them as one finger stroke. A closed square must upload one
 * snapshot and save a ring of points around the watch, and redrawing the saved region must update
 * it, not save a new one. An open stroke must leave saving disabled. An alarm opens its region
 * read-only after querying it by address id.
 */
package com.dorrelix.location.function.security_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.baidu.mapapi.map.MapView;
import com.dorrelix.location.bean.RegionSecurityNotification;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Safe regions drawn with a finger on the map around the watch, saved with their snapshot. */
public class DrawRegionTest extends AppTest {
    private static final String IMEI = "860000000000001";
    private Host host;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindAndSignIn() {
        // A watch without an avatar: its marker is drawn from the placeholder alone.
        server.state().setLocation(IMEI, 22.5, 113.9, "Home");
        host = Login.withWatch(server, "13900000001", IMEI);
        host.open(new Intent(app, SecurityGuardActivity.class));
        host.tap("regionGuardEntry");
    }

    /** One finger stroke through the given offsets (pixels from the map's centre). */
    private void stroke(float[]... at) {
        // The offsets are added to half the view's size; with a 1080×1920 map, {-100, -100}
        // becomes (440, 860).
        View map = host.find("map_view");
        float[][] points = new float[at.length][];
        for (int i = 0; i < at.length; i++) {
            points[i] = new float[] {map.getWidth() / 2f + at[i][0], map.getHeight() / 2f + at[i][1]};
        }
        // All points go to the view as a single stroke, in order.
        host.draw("map_view", points);
    }

    /**
     * A 200-pixel square around the centre; its fifth point repeats the first, which closes the
     * stroke.
     */
    private static final float[][] SQUARE = {{-100, -100}, {100, -100}, {100, 100}, {-100, 100}, {-100, -100}};

    @Test
    public void drawAndSaveASafeRegionAroundTheWatch() {
        host.tap("btn_add");
        host.tap("Draw a safe zone");
        stroke(SQUARE);
        host.tap("Save zone");

        // Each save uploads exactly one snapshot file.
        assertEquals(1, server.received("file/guard/upload").size());
        // The coordinate string holds points separated by ";", each written longitude first, then
        // latitude.
        String[] ring = server.received("guardrule/save").get(0).json.getAsJsonArray("addr").get(0)
                .getAsJsonObject().get("coordinate").getAsString().split(";");
        // The first and last points are equal, so the saved ring is closed.
        assertEquals(ring[0], ring[ring.length - 1]);
        String[] corner = ring[0].split(",");
        // A corner 100 pixels from the centre must still lie within 0.01 degrees of the watch at
        // 22.5, 113.9.
        assertEquals(113.9, Double.parseDouble(corner[0]), 0.01);
        assertEquals(22.5, Double.parseDouble(corner[1]), 0.01);
        assertEquals(RegionSetActivity.class, host.current().getClass());
        assertEquals(1, ((RecyclerView) host.find("rv_region")).getAdapter().getItemCount());

        // Tapping the row's image reopens the drawing screen for that saved region.
        host.tap("ivImage");
        assertEquals(DrawRegionActivity.class, host.current().getClass());
        host.tap("Draw a safe zone");
        stroke(new float[][] {{-50, -50}, {50, -50}, {50, 50}, {-50, 50}, {-50, -50}});
        host.tap("Save zone");
        // The second drawing goes through guardrule/update, and the save count stays at one.
        assertEquals(1, server.received("guardrule/update").size());
        assertEquals(1, server.received("guardrule/save").size());
    }

    @Test
    public void aStrokeThatDoesNotCloseCannotBeSaved() {
        host.tap("btn_add");
        host.tap("Draw a safe zone");
        // Three points whose end differs from the start, so the stroke does not close.
        stroke(new float[][] {{-100, -100}, {100, -100}, {100, 100}});

        assertEquals("The zone is not closed. Please draw it again", ShadowToast.getTextOfLatestToast());
        assertFalse(host.find("Save zone").isEnabled());
        // With the button disabled the tap does nothing, and no snapshot is uploaded.
        host.tap("Save zone");
        assertTrue(server.received("file/guard/upload").isEmpty());
        // Redrawing a closed square enables saving again without reopening the screen.
        stroke(SQUARE);
        assertTrue(host.find("Save zone").isEnabled());
    }

    @Test
    public void anAlarmShowsItsRegionReadOnly() {
        JsonObject place = new JsonObject();
        place.addProperty("addrId", "r9");
        // A closed ring of four points in longitude,latitude order around the watch's position.
        place.addProperty("coordinate", "113.9,22.5;113.901,22.5;113.901,22.501;113.9,22.5");
        JsonObject region = new JsonObject();
        region.addProperty("securityGuardId", "g9");
        region.addProperty("guard", "g0");
        region.addProperty("type", 3);
        region.add("addr", new JsonArray());
        region.getAsJsonArray("addr").add(place);
        server.state().watch(IMEI).list("rules").add(region);
        // The alarm points at address "r9", and its position 22.5005, 113.9005 lies inside the
        // ring.
        RegionSecurityNotification alarm = new RegionSecurityNotification();
        alarm.setImei(IMEI);
        alarm.setAddrId("r9");
        alarm.setType(3);
        alarm.setLatitude(22.5005);
        alarm.setLongitude(113.9005);

        // The alarm is handed over under the "INTENT_DATA3" extra.
        host.open(new Intent(app, DrawRegionActivity.class).putExtra("INTENT_DATA3", alarm));
        assertEquals("r9", server.received("guardrule/queryAddr").get(0).s("addrId"));
        // No "button" view is present, so the region cannot be edited or saved.
        assertEquals(null, host.find("button"));
        assertEquals(22.5, ((MapView) host.find("map_view")).getMap().getMapStatus().target.latitude, 0.01);
    }
}
