package cn.dradaria.care.activities.take_photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A remote photo: the watch is told to take one, and the album reloads when the photo arrives. */
public class TakePhotoTest extends AppTest {
    static final String PHONE = "13900000078", IMEI = "860000000000078";

    @Test
    public void watchTakesAPhotoAndTheAlbumReloads() {
        server.state().bindWatch(PHONE, IMEI, "Dad");
        Host host = new Host();
        try {
            Login.bySmsCode(host, server, PHONE);
        } catch (RuntimeException mainScreenNotReady) {
            host.pump();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class);
        intent.putExtra("currentImei", IMEI);
        intent.putExtra("fromMore", true);
        host.open(intent);
        host.pumpFor(300);
        host.tap("button");
        host.pumpFor(300);
        assertEquals("1", server.received("operation").stream().filter(r -> r.toString().startsWith("POST")).findFirst().get().s("opPhoto"));

        int loads = server.received("photograph").size();
        JsonObject photo = new JsonObject();
        photo.addProperty("url", server.baseUrl() + "files/p1.jpg");
        server.state().watchEvent(IMEI, "photograph", photo);
        host.pumpFor(1500);
        assertEquals(loads + 1, server.received("photograph").size());
    }
}
