/*
 * Exercises the remote-photo screen against the stub server. The first test taps the button and
 * checks that the POST to the operation endpoint carried opPhoto 1. It then pushes a photograph
 * event from the watch side and expects exactly one more photograph request, which is the album
 * reloading. The second test seeds two photos, deletes one by selecting it and the other from the
 * full-screen pager, and reads the server's photo list after each step. Each test grants
 * READ_MEDIA_IMAGES before opening the screen and passes the watch through the currentImei extra.
 */
package cn.dradaria.care.activities.take_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A remote photo: the watch is told to take one, the album reloads when the photo arrives; photos are deleted. */
public class TakePhotoTest extends AppTest {
    /**
     * Only the first test uses these; the second binds its own watch, so the two tests do not
     * share photos or requests.
     */
    static final String PHONE = "13900000078", IMEI = "860000000000078";

    @Test
    public void watchTakesAPhotoAndTheAlbumReloads() {
        Host host = Login.withWatch(server, PHONE, IMEI);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class);
        intent.putExtra("currentImei", IMEI);
        intent.putExtra("fromMore", true);
        host.open(intent);
        host.pumpFor(300);
        host.tap("button");
        host.pumpFor(300);
        // The operation log may hold other requests to that path, so only those whose string form
        // starts with POST are kept, and the first of them is read.
        assertEquals("1", server.received("operation").stream().filter(r -> r.toString().startsWith("POST")).findFirst().get().s("opPhoto"));

        // The count is taken before the event, so the check below measures only the reload the
        // event causes, whatever loads the screen made on opening.
        int loads = server.received("photograph").size();
        JsonObject photo = new JsonObject();
        photo.addProperty("url", server.baseUrl() + "files/p1.jpg");
        server.state().watchEvent(IMEI, "photograph", photo);
        // Pumping 1.5 s of looper time lets the event be delivered and the reload request go out
        // before the count is read.
        host.pumpFor(1500);
        assertEquals(loads + 1, server.received("photograph").size());
    }

    @Test
    public void photosAreDeletedBySelectionOrFromTheViewer() {
        String phone = "13900000079", imei = "860000000000079";
        server.state().bindWatch(phone, imei, "Dad");
        for (String id : new String[] {"p1", "p2"}) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", id);
            photo.addProperty("url", server.baseUrl() + "files/" + id + ".jpg");
            photo.addProperty("thumbURL", server.baseUrl() + "files/" + id + ".jpg");
            // The time is stored in seconds with a fraction: epoch milliseconds divided by 1000.0.
            photo.addProperty("time", System.currentTimeMillis() / 1000.0);
            server.state().watch(imei).list("photos").add(photo);
        }
        Host host = new Host();
        Login.bySmsCode(host, server, phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class);
        intent.putExtra("currentImei", imei);
        intent.putExtra("fromMore", true);
        host.open(intent);
        host.pumpFor(300);
        // The sequence bodyLayout, photo_check, button, OK selects one photo and confirms its
        // deletion; only one of the two is removed, as the count of 1 shows.
        host.tap("bodyLayout");
        host.tap("photo_check");
        host.tap("button");
        host.tap("OK");
        host.pumpFor(300);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().watch(imei).list("photos").size());

        // The remaining photo opens in the library's PhotoPagerActivity, and its delete entry must
        // remove the photo on the server as well.
        host.tap("photo_image");
        assertTrue(host.screen(), host.current() instanceof me.iwf.photopicker.PhotoPagerActivity);
        host.tap("删除");
        host.pumpFor(300);
        assertTrue(server.state().watch(imei).list("photos").isEmpty());
    }
}
