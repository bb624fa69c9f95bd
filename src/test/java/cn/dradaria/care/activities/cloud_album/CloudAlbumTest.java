package cn.dradaria.care.activities.cloud_album;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cloud album: without an application the apply screen opens, and applying is sent for the watch. */
public class CloudAlbumTest extends AppTest {
    static final String PHONE = "13900000085", IMEI = "860000000000085";

    @Test
    public void albumIsAppliedForFirst() {
        server.state().bindWatch(PHONE, IMEI, "Dad");
        Host host = new Host();
        try {
            Login.bySmsCode(host, server, PHONE);
        } catch (RuntimeException mainScreenNotReady) {
            host.pump();
        }
        host.open(new Intent(RuntimeEnvironment.getApplication(), CloudAlbumStatusActivity.class));
        host.pumpFor(500);
        assertEquals(CloudAlbumActivity.class, host.current().getClass());
        host.tap("btn_apply");
        host.pumpFor(500);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        assertEquals(IMEI, server.received("album/apply").get(0).s("deviceId"));
    }
}
