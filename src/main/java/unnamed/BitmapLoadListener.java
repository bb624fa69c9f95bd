/*
 * Callback interface that receives a loaded bitmap together with the URL it was loaded from.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    public void onBitmapLoaded(String url, Bitmap bitmap);
}
