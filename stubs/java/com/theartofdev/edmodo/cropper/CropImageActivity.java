// Stand-in for the edmodo Android-Image-Cropper library (not served): crops the centre of the
// picture to the requested aspect ratio and size, with no interactive frame.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(CropImage.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + source);
            }
            int ax = request.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int ay = request.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) {
                    w = h * ax / ay;
                } else {
                    h = w * ay / ax;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            int rw = request.getIntExtra(CropImage.EXTRA_WIDTH, 0);
            int rh = request.getIntExtra(CropImage.EXTRA_HEIGHT, 0);
            if (rw > 0 && rh > 0) {
                cropped = Bitmap.createScaledBitmap(cropped, rw, rh, true);
            }
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(out), null)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                    new Intent().putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(null, e)));
        }
        finish();
    }
}
