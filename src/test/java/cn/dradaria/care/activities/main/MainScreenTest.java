package cn.dradaria.care.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;

/** The main screen of a user with a watch: its tabs, the watch on the location page, the watch sheet. */
public class MainScreenTest extends AppTest {

    @Test
    public void tabsShowTheWatchAndOpenTheWatchSheet() {
        server.state().bindWatch("13900000021", "860000000000021", "Mum");
        server.state().watch("860000000000021").info.addProperty("name", "Lily");
        Host host = new Host();
        MainActivity main = (MainActivity) Login.bySmsCode(host, server, "13900000021");
        ViewPager pager = main.findViewById(cn.dradaria.care.R.id.view_pager);

        host.tap("Location");
        assertEquals(1, pager.getCurrentItem());
        assertTrue(host.screen(), host.find("Lily") != null);

        host.tap("Sports");
        assertEquals(2, pager.getCurrentItem());
        host.tap("Mine");
        assertEquals(3, pager.getCurrentItem());

        assertNull(host.dialog());
        // The middle tab has no title and no page: it opens the sheet of watches.
        assertTrue(host.screen(), host.screen().contains("[tv_name#3]"));
        host.tap("tv_name#3");
        assertNotNull(host.dialog());
        host.tap("close_button");
        assertNull(host.dialog());
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
