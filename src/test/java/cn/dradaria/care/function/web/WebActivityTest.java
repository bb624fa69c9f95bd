/*
 * Tests the in-app web screens by the URL their web view last loaded. WebActivity opened with
 * WEBTYPE 8 must load the help URL from ApiEndpoints, and AdWebActivity must load the address
 * passed as adUrl. loadedUrl searches the activity's decor view for the first WebView and reads
 * Robolectric's record of that view's last loaded URL.
 */
package cn.dradaria.care.function.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiEndpoints;

/** The in-app web pages: a page by its type, and the ad page by its address. */
public class WebActivityTest extends AppTest {

    /** The URL last loaded by the screen's web view. */
    public static String loadedUrl(Activity activity) {
        // Starting from the decor view covers the whole window, so a web view nested anywhere in
        // the content is found.
        return shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /**
     * Searches depth-first in child order and returns the first WebView it meets, so with several
     * only the earliest in the tree counts. A leaf that is not a WebView yields null, and the
     * parent then tries its next child.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void opensThePageOfItsTypeAndTheAdPage() {
        server.state().bindWatch("13900000093", "860000000000093", "Dad");
        server.state().watch("860000000000093").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000093");
        // The extra WEBTYPE 8 selects the help page; the assertion ties that value to
        // ApiEndpoints.getHelpUrl().
        Activity help = host.open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("WEBTYPE", 8));
        assertEquals(ApiEndpoints.getHelpUrl(), loadedUrl(help));

        String ad = server.baseUrl() + "web/ad";
        Activity adPage = host.open(new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class).putExtra("adUrl", ad));
        // The ad page must load the passed address unchanged.
        assertEquals(ad, loadedUrl(adPage));
    }
}
