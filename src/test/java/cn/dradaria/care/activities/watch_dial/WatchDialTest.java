/*
 * Tests custom watch faces on the dial screen. The first test seeds a face on the stub server,
 * checks that it is listed, and checks that the row's operate button marks it synced. The second
 * picks a picture through the gallery source and supplies a 400 by 300 image. It crops the picture
 * and names it after one refused empty name, then checks that the uploaded file is 240 by 240 with
 * its colours kept, and deletes the face. Native graphics mode makes the bitmaps really encode and
 * decode.
 */
package cn.dradaria.care.activities.watch_dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import cn.dradaria.care.R;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Custom watch faces: made from a picture, listed, synced to the watch and deleted. */
public class WatchDialTest extends AppTest {
    static final String PHONE = "13900000083", IMEI = "860000000000083";

    @Test
    public void faceIsListedAndSynced() {
        server.state().bindWatch(PHONE, IMEI, "Dad");
        JsonObject dial = new JsonObject();
        dial.addProperty("id", "dial-1");
        dial.addProperty("name", "Sunset");
        dial.addProperty("url", "");
        dial.addProperty("syncStatus", "0");
        server.state().watch(IMEI).list("dials").add(dial);
        Host host = new Host();
        Login.bySmsCode(host, server, PHONE);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchDialActivity.class));
        host.pumpFor(500);
        assertTrue(host.screen(), host.screen().contains("Sunset"));
        host.tap("dial_operate");
        host.pumpFor(500);
        // The dial object added to the server list is the one the server changes, so its
        // syncStatus is read straight from it.
        assertEquals("1", dial.get("syncStatus").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void faceIsMadeFromAGalleryPictureAndDeleted() throws Exception {
        String phone = "13900000084", imei = "860000000000084";
        Host host = Login.withWatch(server, phone, imei);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        host.open(new Intent(RuntimeEnvironment.getApplication(), WatchDialActivity.class));
        host.tap("btn_action");
        // Item 1 of the source dialog is the gallery, as the GET_CONTENT intent checked below
        // shows.
        ListView sources = ((AlertDialog) host.dialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        host.pump();
        // The last intent sent outside the app must be the content picker.
        List<String> asked = host.outsideIntents();
        assertTrue(asked.get(asked.size() - 1).contains(Intent.ACTION_GET_CONTENT));

        // the gallery hands back a 400 x 300 picture, left half red, right half blue
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int x = 200; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file comes back as the result of the gallery request.
        host.picture(png);
        host.pumpFor(500);
        assertTrue(host.screen(), host.current() instanceof WatchDialCropActivity);
        host.tap("btn_save");
        // Confirming with an empty name is refused with the input_name toast.
        host.tap("OK");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_name), ShadowToast.getTextOfLatestToast());
        host.type("edit_text", "Red and blue");
        host.tap("OK");
        host.pumpFor(300);
        // button1 is the framework id of an alert dialog's positive button.
        host.tap("button1");
        host.pumpFor(300);
        assertTrue(host.screen(), host.screen().contains("Red and blue"));
        JsonObject made = server.state().watch(imei).list("dials").get(0);
        Bitmap uploaded;
        // The stored url points at the stub server, so the uploaded image is fetched and decoded.
        try (InputStream in = new URL(made.get("url").getAsString()).openStream()) {
            uploaded = BitmapFactory.decodeStream(in);
        }
        assertEquals(240, uploaded.getWidth());
        assertEquals(240, uploaded.getHeight());
        // the picked picture is saved as a JPEG before the crop: each colour within a step or two
        int left = uploaded.getPixel(10, 120), right = uploaded.getPixel(230, 120);
        assertTrue(Color.red(left) > 250 && Color.blue(left) < 5);
        assertTrue(Color.blue(right) > 250 && Color.red(right) < 5);

        // bodyLayout, the face's name, btn_action and button1 delete the face, which must leave
        // both the server list and the screen.
        host.tap("bodyLayout");
        host.tap("Red and blue");
        host.tap("btn_action");
        host.tap("button1");
        host.pumpFor(300);
        assertTrue(server.state().watch(imei).list("dials").isEmpty());
        assertFalse(host.screen(), host.screen().contains("Red and blue"));
    }
}
