package com.dorrelix.location.function.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;

import com.dorrelix.location.WatchLogin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CareServer;

/** A day's trajectory: today's positions are asked for, and the day before has none. */
public class HistoryTrajectoryTest extends AppTest {

    @Test
    public void todaysTrajectoryThenAnEmptyDayBefore() {
        server.state().setLocation("860000000000001", 22.54, 114.05, "Futian");
        Host host = new Host();
        WatchLogin.signIn(host, server);
        host.open(new Intent(RuntimeEnvironment.getApplication(), HistoryTrajectoryActivity.class));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<CareServer.Req> asked = server.received("historylocationanalysis");
        assertEquals(day.format(new Date()), asked.get(asked.size() - 1).s("day"));
        // The watch (no avatar) is marked at its stay point: the map's two own children and the marker.
        assertEquals(3, ((ViewGroup) host.find("map_view")).getChildCount());
        // the progress bar leaves the map room on the screen
        assertTrue(host.find("map_view").getGlobalVisibleRect(new Rect()));

        host.tap("Previous day");
        asked = server.received("historylocationanalysis");
        assertEquals(day.format(new Date(System.currentTimeMillis() - 86400000L)), asked.get(asked.size() - 1).s("day"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noTrajectoryData), ShadowToast.getTextOfLatestToast());
    }
}
