/*
 * Checks how the cloud album entry routes a guardian, depending on the album status that the stub
 * server keeps for each watch. With no application on record, the status screen hands over to the
 * apply screen, and applying posts the watch's IMEI. Once the server marks the guardian's openid
 * as "authorised", the same entry opens a web screen at the server's album address for that watch.
 * Each test signs in with its own phone and IMEI, because the server's state is kept for the whole
 * test class.
 */
package cn.dradaria.care.activities.cloud_album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.function.web.WebActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cloud album: without an application the apply screen opens, and applying is sent for the watch; once allowed it opens. */
public class CloudAlbumTest extends AppTest {
    /**
     * Used only by the first test; the second test binds its own pair so that the two accounts
     * never share server state.
     */
    static final String PHONE = "13900000085", IMEI = "860000000000085";

    @Test
    public void albumIsAppliedForFirst() {
        Host host = Login.withWatch(server, PHONE, IMEI);
        host.open(new Intent(RuntimeEnvironment.getApplication(), CloudAlbumStatusActivity.class));
        // Gives the status request time to answer and the redirect time to run before the current
        // screen is checked.
        host.pumpFor(500);
        assertEquals(CloudAlbumActivity.class, host.current().getClass());
        host.tap("btn_apply");
        host.pumpFor(500);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        // The first request the server logged on "album/apply" must carry this watch's IMEI as
        // deviceId.
        assertEquals(IMEI, server.received("album/apply").get(0).s("deviceId"));
    }

    @Test
    public void albumOpensOnceAccessIsGranted() {
        String phone = "13900000086", imei = "860000000000086";
        // The watch is bound and the application is set to "applied" in server state before login,
        // so the login and the status check both see them.
        server.state().bindWatch(phone, imei, "Dad");
        String openid = server.state().accountByPhone(phone).get("openid").getAsString();
        server.state().watch(imei).kv("album").addProperty(openid, "applied");
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        host.open(new Intent(RuntimeEnvironment.getApplication(), CloudAlbumStatusActivity.class));
        host.pumpFor(500);
        // With the status at "applied", the status screen stays and shows the waiting text instead
        // of opening the album.
        assertTrue(host.screen(), host.screen().contains(RuntimeEnvironment.getApplication().getString(R.string.txt_apply_album_view2)));

        host.back();
        // After leaving, the status flips to "authorised"; opening the status screen again asks
        // the server anew, so it sees the change.
        server.state().watch(imei).kv("album").addProperty(openid, "authorised");
        host.open(new Intent(RuntimeEnvironment.getApplication(), CloudAlbumStatusActivity.class));
        host.pumpFor(500);
        assertEquals(WebActivity.class, host.current().getClass());
        // The album address reaches the web screen in the "adUrl" extra, as base URL + "album/" +
        // IMEI.
        assertEquals(server.baseUrl() + "album/" + imei, host.current().getIntent().getStringExtra("adUrl"));
    }
}
