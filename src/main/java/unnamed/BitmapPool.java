package unnamed;

import android.graphics.Bitmap;

/**
 * An interface for a pool that allows users to reuse {@link android.graphics.Bitmap} objects.
 *
 * @see #get(int, int, Bitmap.Config)
 * @see #put(Bitmap)
 */
interface BitmapPool {
  Bitmap get(int width, int height, Bitmap.Config config);

  Bitmap removeLast();

  String getKeyFor(Bitmap bitmap);

  String getKey(int width, int height, Bitmap.Config config);

  int getSizeOf(Bitmap bitmap);

  void put(Bitmap bitmap);
}
