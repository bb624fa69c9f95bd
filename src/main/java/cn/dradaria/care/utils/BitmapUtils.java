/*
 * Saves a Bitmap as a JPEG at quality 95 to a file path and reports the outcome as a boolean.
 */
package cn.dradaria.care.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture to a file as JPEG.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        // try-with-resources closes the stream even when compress fails; any IOException from
        // opening, writing or closing yields false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }
}
