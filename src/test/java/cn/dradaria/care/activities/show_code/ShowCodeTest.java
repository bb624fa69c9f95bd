/*
 * Reads the QR code bitmap from the screen's image view and decodes it with ZXing. The decoded
 * text must end with the watch's IMEI as an imei query parameter.
 */
package cn.dradaria.care.activities.show_code;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.dradaria.care.host.AppTest;
import cn.dradaria.care.host.Host;
import cn.dradaria.care.host.Login;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The watch's binding QR code, shown for another parent to scan. */
public class ShowCodeTest extends AppTest {

    @Test
    public void showsTheWatchCode() throws Exception {
        Host host = Login.withWatch(server, "13900000051", "860000000000051");
        host.open(new Intent(RuntimeEnvironment.getApplication(), ShowCodeActivity.class));

        // The cast expects the image view to hold a BitmapDrawable; any other drawable fails with
        // a ClassCastException.
        Bitmap code = ((BitmapDrawable) ((ImageView) host.find("iconView")).getDrawable()).getBitmap();
        int[] px = new int[code.getWidth() * code.getHeight()];
        // Copies the pixels row by row into px, with the bitmap's width as the stride, for
        // RGBLuminanceSource.
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // decode throws NotFoundException when it finds no code, which fails the test through its
        // throws clause.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText();
        assertTrue(text, text.endsWith("?imei=860000000000051"));
    }
}
