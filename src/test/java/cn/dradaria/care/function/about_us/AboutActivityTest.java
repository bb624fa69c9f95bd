/*
 * Checks the About screen after an SMS login with a watch bound. The version label must end with
 * "(V" followed by the app's version name and ")". Tapping item_three must open WebActivity on the
 * agreement URL that ApiEndpoints supplies.
 */
package cn.dradaria.care.function.about_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.dradaria.care.function.web.WebActivity;
import cn.dradaria.care.function.web.WebActivityTest;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiEndpoints;

/** About: the app's version, and the legal pages. */
public class AboutActivityTest extends AppTest {

    @Test
    public void showsTheVersionAndOpensTheAgreement() {
        server.state().bindWatch("13900000094", "860000000000094", "Dad");
        // Points the watch's "avator" info field at a file on the stub server, so the avatar
        // resolves to a served address.
        server.state().watch("860000000000094").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000094");
        host.open(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        String version = ((TextView) host.find("version_text")).getText().toString();
        // Only the end of the label is fixed; any text before the parenthesised version is
        // accepted.
        assertTrue(version, version.endsWith("(V" + unnamed.AppUtils.getVersionName() + ")"));
        host.tap("item_three");
        assertTrue(host.current() instanceof WebActivity);
        assertEquals(ApiEndpoints.getAgreementUrl(), WebActivityTest.loadedUrl(host.current()));
    }
}
