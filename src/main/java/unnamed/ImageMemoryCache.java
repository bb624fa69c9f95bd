/*
 * Size-bounded LRU cache of resources that frees memory when the system asks it to trim. It
 * reports each removed resource to an optional listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

public class ImageMemoryCache extends SizedLruCache<ImageKey, Resource<?>> implements MemoryTrimmable {

    private MemoryTrimListener listener;

    public ImageMemoryCache(long maxSize) {
        super(maxSize);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onTrimMemory(int i) {
        // Background level or higher clears the cache. UI-hidden or running-critical halves it, so
        // a 64 MB maximum trims down to 32 MB. Lower levels leave it untouched.
        if (i >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            evictAll();
        } else if (i >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || i == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2L);
        }
    }

    @Override
    public void setListener(MemoryTrimListener listener) {
        this.listener = listener;
    }

    @Override
    protected int sizeOf(Resource<?> value) {

        // Null values fall back to the parent's sizing; otherwise each entry counts its resource's
        // own size toward the maximum.
        if (value == null) {
            return super.sizeOf(null);
        } else {
            return value.getSize();
        }
    }

    @Override
    protected void entryRemoved(ImageKey key, Resource<?> value) {
        // Removals are silent until a listener is set, and null values are never reported.
        if (listener == null || value == null) {
            return;
        }

        listener.onResourceRemoved(value);
    }
}
