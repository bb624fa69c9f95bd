/*
 * Walks the watch-binding flow end to end against the test server, starting from a user signed in
 * by SMS code on BankMainActivity. The user reaches QrCodeActivity and supplies an IMEI, either
 * through Host.scan or as a QR picture picked from Downloads. A watch with no members leads on to
 * consent, relationship and bind success. A watch that already has a member leads to
 * SubmitApplicationActivity instead. Permissions are granted on the shadow application before the
 * QR screen opens.
 */
package cn.dradaria.care.activities.bank_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.DocumentsContract;

import cn.dradaria.care.activities.bind_result.BindSuccessActivity;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.activities.qr_code.QrCodeActivity;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.activities.submit_application.SubmitApplicationActivity;
import cn.dradaria.care.activities.user_consent.UserConsentActivity;
import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** A new user binds a watch: start page, QR scan, consent, relationship, bind success, main screen. */
public class BindWatchTest extends AppTest {

    @Test
    public void newUserScansTheWatchAndReachesTheMainScreen() throws Exception {
        // Granted before signing in, so the QR screen finds camera access already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host host = new Host();
        // A number with no bound watch must land on BankMainActivity after the SMS-code login.
        assertEquals(BankMainActivity.class, Login.bySmsCode(host, server, "13900000011").getClass());
        host.tap("qr_code_button");
        assertEquals(QrCodeActivity.class, host.current().getClass());
        host.scan("860000000000011");
        assertEquals(UserConsentActivity.class, host.current().getClass());
        host.tap("agree_check_box");
        host.tap("next_button");
        assertEquals(RelationshipActivity.class, host.current().getClass());
        host.type("name_edit", "Dad");
        host.tap("confirm_button");
        assertEquals(BindSuccessActivity.class, host.current().getClass());
        // The server must now list exactly one member for the scanned watch.
        assertTrue(server.state().watch("860000000000011").members.size() == 1);
        host.tap("next_button");
        // Going back from the screen after bind success must land on a MainActivity that is not
        // finishing.
        host.back();
        assertEquals(MainActivity.class, host.current().getClass());
        assertFalse(host.current().isFinishing());
    }

    @Test
    public void aQrCodePictureFromDownloadsBindsTheWatch() throws Exception {
        // the phone's Downloads, which the system's file picker hands out as documents
        ComponentName downloads = new ComponentName("com.android.providers.downloads",
                "com.android.providers.downloads.DownloadStorageProvider");
        // Registers a documents provider in the shadow package manager with the DocumentsContract
        // provider filter, so document URIs with the Downloads authority have a provider behind
        // them.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ProviderInfo provider = pm.addProviderIfNotPresent(downloads);
        // This authority must match the one passed to buildDocumentUri below.
        provider.authority = "com.android.providers.downloads.documents";
        pm.addOrUpdateProvider(provider);
        pm.addIntentFilterForProvider(downloads, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // Encodes the IMEI as a 300 by 300 QR matrix, then copies it pixel by pixel into a bitmap:
        // a set module becomes black, an unset one white.
        BitMatrix matrix = new QRCodeWriter().encode("860000000005401", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The PNG is written to the public Downloads directory, the path that the raw: document id
        // below points at.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "watch.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Image read access is granted along with the camera, before the album pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        Host host = new Host();
        Login.bySmsCode(host, server, "13900005401");
        host.tap("qr_code_button");
        // album_text opens the picker from the QR screen; host.document answers it with a URI
        // whose document id is "raw:" plus the file's path.
        host.tap("album_text");
        host.document(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "raw:" + file.getPath()));
        assertEquals(host.screen(), UserConsentActivity.class, host.current().getClass());
    }

    @Test
    public void aWatchWithAnAdminTakesAnApplicationToFollowIt() throws Exception {
        // Another account binds the watch first, so the user who scans it finds a watch that
        // already has a member.
        server.state().bindWatch("13900000012", "860000000000012", "Mum");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host host = new Host();
        Login.bySmsCode(host, server, "13900000013");
        host.tap("qr_code_button");
        host.scan("860000000000012");
        assertEquals(host.screen(), SubmitApplicationActivity.class, host.current().getClass());
        // Submitting before a relation is chosen must keep the screen and record no application.
        host.tap("submit_button");
        assertEquals(SubmitApplicationActivity.class, host.current().getClass());
        assertTrue(server.state().watch("860000000000012").list("applications").isEmpty());

        // With a relation filled in, submitting records exactly one application, while the watch's
        // member count stays at one.
        host.tap("relation_view");
        host.type("name_edit", "Grandpa");
        host.tap("confirm_button");
        host.tap("submit_button");
        assertEquals(1, server.state().watch("860000000000012").list("applications").size());
        assertEquals(1, server.state().watch("860000000000012").members.size());
    }
}
