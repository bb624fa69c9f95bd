/*
 * Opens HealthCodeActivity for a signed-in account with a bound watch and checks two things in the
 * fake server's request log. Opening makes exactly one healthCode request. Tapping upload with no
 * image picked shows a toast and sends no POST to that path.
 */
package cn.dradaria.care.activities.health_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The health code: loaded from the server; uploading needs an image chosen first. */
public class HealthCodeActivityTest extends AppTest {

    @Test
    public void loadsTheCodeAndRefusesAnUploadWithoutImage() {
        server.state().bindWatch("13900000092", "860000000000092", "Dad");
        server.state().watch("860000000000092").info.addProperty("avator", server.baseUrl() + "files/avatar");
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000092");
        host.open(new Intent(RuntimeEnvironment.getApplication(), HealthCodeActivity.class));
        // Exactly one request is allowed, so a second load on opening would fail this count.
        assertEquals(1, server.received("healthCode").size());
        host.tap("upload_button");
        assertEquals("您还没有选择健康码，请先选择。", ShadowToast.getTextOfLatestToast());
        // Every healthCode request is checked by method, so the load on opening must not be a POST
        // either.
        assertTrue(server.received("healthCode").stream().noneMatch(r -> r.method.equals("POST")));
    }
}
