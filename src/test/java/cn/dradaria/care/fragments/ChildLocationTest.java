/*
 * Checks the location tab after login. setLocation seeds the watch's last position, and that
 * position's label must appear on the map screen. Tapping refresh must issue a new location/last
 * request and show the newly seeded place. A second test signs in under a German default locale,
 * where numbers use a decimal comma, and expects today's date to appear on the tab.
 */
package cn.dradaria.care.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/** The location tab shows where the watch is, and "locate now" asks the watch again. */
public class ChildLocationTest extends AppTest {
    private static final String IMEI = "860000000000001";

    @Test
    public void seeTheChildOnTheMapAndLocateNow() {
        server.state().setLocation(IMEI, 22.54, 114.05, "Futian Park");
        Host host = Login.withWatch(server, "13900000001", IMEI);
        assertNotNull(host.screen(), host.find("Futian Park"));

        // The request count is taken before the tap, so the check below proves the tap itself
        // asked again.
        int asked = server.received(IMEI + "/location/last").size();
        // The new position is seeded before the tap, so the refetch returns it.
        server.state().setLocation(IMEI, 22.48, 113.91, "Shekou Port");
        host.tap("refresh_button");
        assertFalse(server.received(IMEI + "/location/last").size() == asked);
        assertNotNull(host.screen(), host.find("Shekou Port"));
    }

    @Test
    public void theLocationTimeShowsOnAPhoneWhoseNumbersUseADecimalComma() {
        Locale locale = Locale.getDefault();
        // Germany's locale formats numbers with a decimal comma; the finally block restores the
        // previous default so that later tests run under their usual locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            server.state().setLocation("860000000000002", 22.54, 114.05, "Futian Park");
            Host host = Login.withWatch(server, "13900000002", "860000000000002");
            // The date pattern is built under the German default too; its digits and dashes are
            // the same in any locale.
            assertTrue(host.screen(), host.screen().contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
