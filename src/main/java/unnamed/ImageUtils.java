package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lk.baselibrary.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads pictures for upload and writes compressed copies to the cache.
 */
public final class ImageUtils {
    /**
     * The bytes of a local file, or null when it cannot be read.
     */
    public static byte[] readFileBytes(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new java.io.FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readBytes(String path) {
        return readFileBytes(path);
    }

    public static byte[] fileToBytes(String path) {
        return readFileBytes(path);
    }

    public static byte[] toByteArray(String path) {
        return readFileBytes(path);
    }

    /**
     * The bytes behind a file or content Uri, or null when it cannot be read.
     */
    public static byte[] readBytes(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = MyApplication.getAppContext().getContentResolver().openInputStream(uri)) {
            return in == null ? null : readAll(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Writes the picture as a JPEG of the given quality into the cache and returns its file Uri.
     */
    public static Uri compressToUri(Bitmap bitmap, int quality) throws IOException {
        File dir = new File(MyApplication.getAppContext().getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Uri.fromFile(file);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
