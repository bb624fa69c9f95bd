/*
 * Signs in an account with a bound watch and opens LessonActivity. It then asks Robolectric's
 * shadow of the activity's webView field which URL was loaded last, and expects the course site's
 * address with its channelId query.
 */
package cn.dradaria.care.activities.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The lesson page opens the course site in its web view. */
public class LessonActivityTest extends AppTest {

    @Test
    public void opensTheCourseSite() {
        server.state().bindWatch("13900000090", "860000000000090", "Dad");
        server.state().watch("860000000000090").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000090");
        LessonActivity lesson = (LessonActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class));
        // Reads the webView field directly, so it must stay reachable from this package.
        assertEquals("https://channel.feimooc.com/?channelId=YOUR_CHANNEL_ID", shadowOf(lesson.webView).getLastLoadedUrl());
    }
}
