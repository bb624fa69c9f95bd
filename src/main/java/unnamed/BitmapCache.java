/*
 * Keeps decoded bitmaps in memory by path in an LRU cache capped at one eighth of the maximum
 * heap, counted in kilobytes; least recently used entries are evicted first.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCache {

    private android.util.LruCache<String, Bitmap> cache;

    public BitmapCache() {
        // 获取到可用内存的最大值，使用内存超出这个值会引起OutOfMemory异常。
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Example: a 256 MB heap gives 262144 KB, and dividing by 8 allows 32768 KB of bitmaps.
        int maxSize = (int) (maxMemory / 1024) / 8;

        cache = new android.util.LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Reports each bitmap in kilobytes, the same unit as maxSize.
                return value.getRowBytes() * value.getHeight() / 1024;
            }

        };
    }

    public void put(String path, Bitmap bmp) {
        // Keeps any bitmap already cached under this path rather than replacing it.
        if (get(path) == null) {
            cache.put(path, bmp);
        }
    }

    public Bitmap get(String path) {
        return cache.get(path);
    }
}
