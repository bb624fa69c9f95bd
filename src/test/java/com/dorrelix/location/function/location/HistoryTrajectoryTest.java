/*
 * Signs in with a watch whose position is set, then opens the history screen. It checks that the
 * latest "historylocationanalysis" request asks for today's date. It also checks that the map
 * holds a single marker at the centre of the view. Tapping "Previous day" must then ask for
 * yesterday and show the no-data toast.
 */
package com.dorrelix.location.function.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.CareServer;

/** A day's trajectory: today's positions are asked for, and the day before has none. */
public class HistoryTrajectoryTest extends AppTest {

    @Test
    public void todaysTrajectoryThenAnEmptyDayBefore() {
        server.state().setLocation("860000000000001", 22.54, 114.05, "Futian");
        Host host = Login.withWatch(server, "13900000001", "860000000000001");
        host.open(new Intent(RuntimeEnvironment.getApplication(), HistoryTrajectoryActivity.class));
        // Formats dates as yyyy-MM-dd with Locale.US so the digits match the request's "day"
        // field.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<CareServer.Req> asked = server.received("historylocationanalysis");
        // The last request is used because the screen may ask more than once; only the most recent
        // shows the day on display.
        assertEquals(day.format(new Date()), asked.get(asked.size() - 1).s("day"));
        // The watch (no avatar) is marked at its stay point, where the map is centred.
        BaiduMap map = ((MapView) host.find("map_view")).getMap();
        // The map's overlays are read from its private "overlays" field; exactly one means only
        // the watch marker was added.
        List<Overlay> added = ReflectionHelpers.getField(map, "overlays");
        assertEquals(1, added.size());
        // Positions are compared by their text form, so the marker must sit exactly on the map's
        // centre.
        assertEquals(map.getMapStatus().target.toString(), ((Marker) added.get(0)).getPosition().toString());
        // The progress bar leaves the map room on the screen.
        assertTrue(host.find("map_view").getGlobalVisibleRect(new Rect()));

        host.tap("Previous day");
        asked = server.received("historylocationanalysis");
        // Yesterday is now minus 86,400,000 ms, which is 24 × 60 × 60 × 1000.
        assertEquals(day.format(new Date(System.currentTimeMillis() - 86400000L)), asked.get(asked.size() - 1).s("day"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noTrajectoryData), ShadowToast.getTextOfLatestToast());
    }
}
