/*
 * Decodes a picture from a content URI at a reduced size, then rotates the bitmap upright from its
 * EXIF orientation tag. decodeSampledBitmap opens the URI twice: once to read only the picture's
 * bounds and once to decode pixels with a power-of-two sample factor. rotateBitmap opens the URI
 * again, only to read EXIF. Every IOException is rethrown as UncheckedIOException. Result pairs
 * the bitmap with its sample factor; rotateBitmap always reports 1 there.
 */
package cn.dradaria.care.activities.watch_dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads a picture for the crop screen: scaled down to about the view's size, then turned upright
 * as its EXIF orientation says.
 */
final class WatchDialImageLoader {
    private WatchDialImageLoader() {
    }

    /** A loaded picture and the factor it was scaled down by. */
    static final class Result {
        final Bitmap bitmap;
        final int sampleSize;

        Result(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /**
     * The factor doubles while the halved picture still covers the requested size. For example,
     * 4000x3000 with a request of 1000x750 goes 1 to 2 to 4, stops before 8 because 4000/8 = 500 <
     * 1000, and decodes at about 1000x750. A non-positive width or height keeps the factor at 1.
     */
    static Result decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // With inJustDecodeBounds set, this fills only outWidth and outHeight and allocates no
            // pixels.
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        // The flag must be cleared, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // A fresh stream is needed because the bounds pass has already consumed the first one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new Result(BitmapFactory.decodeStream(in, null, options), sample);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Only the 90, 180 and 270 degree tags rotate the bitmap; any other tag, including mirrored
     * ones, leaves it as passed in.
     */
    static Result rotateBitmap(Bitmap bitmap, Context context, Uri uri) {
        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (degrees == 0) {
            return new Result(bitmap, 1);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering (true) smooths pixels while the matrix turns the bitmap.
        return new Result(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), 1);
    }
}
