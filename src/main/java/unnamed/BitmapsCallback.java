package unnamed;

import android.graphics.Bitmap;

/**
 * Receives an array of bitmaps.
 */
public interface BitmapsCallback {
    /**
     * Receives the array itself; the interface sets no rule on its length.
     */
    void onBitmaps(Bitmap[] bitmaps);
}
