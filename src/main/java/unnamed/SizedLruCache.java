/*
 * Thread-safe size-bounded cache that evicts the least recently accessed entries. The map uses
 * access order, so get moves an entry to the tail and eviction takes from the head. Each entry
 * records the size sizeOf gave it when stored, and currentSize is the running sum of those sizes.
 * A put always finishes by trimming to maxSize. Subclasses override sizeOf for weights and
 * entryRemoved to observe evictions and replacements.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedLruCache<T, Y> {
    /**
     * The true flag selects access order rather than insertion order, which is what makes
     * head-first eviction least-recently-used.
     */
    private final Map<T, Entry2<Y>> map = new LinkedHashMap(100, 0.75f, true);
    private long maxSize;
    private long currentSize;

    static final class Entry2<Y> {
        final Y value;
        final int size;

        Entry2(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    public SizedLruCache(long size) {
        this.maxSize = size;
    }

    private void trimToMaxSize() {
        trimToSize(this.maxSize);
    }

    protected void entryRemoved(T key, Y value) {
    }

    public void evictAll() {
        trimToSize(0);
    }

    /**
     * Synchronized even though it only reads, because an access-ordered LinkedHashMap reorders
     * itself on get.
     */
    public synchronized Y get(T key) {
        Entry2<Y> entry = map.get(key);
        return entry != null ? entry.value : null;
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    protected int sizeOf(Y value) {
        return 1;
    }

    public synchronized Y put(T key, Y value) {
        int valueSize = sizeOf(value);
        Y previous;
        // A value at least as large as maxSize is never stored. entryRemoved receives the rejected
        // value, null is returned and any existing entry for the key stays.
        if (valueSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        } else {
            if (value != null) {
                currentSize += valueSize;
            }

            Entry2<Y> replaced = map.put(key, value == null
                    ? null
                    : new Entry2<Y>(value, valueSize));
            // The replaced entry's stored size is subtracted so currentSize stays the sum of live
            // entries. entryRemoved fires only when the old value differs from the new one.
            if (replaced != null) {
                currentSize -= replaced.size;
                if (!replaced.value.equals(value)) {
                    entryRemoved(key, replaced.value);
                }
            }

            // Example with maxSize 3 and default size 1: after a, b and c, putting d makes
            // currentSize 4, so the head entry (a, unless it was read since) is evicted.
            trimToMaxSize();
            previous = replaced != null ? replaced.value : null;
            return previous;
        }
    }

    /**
     * Adjusts currentSize but does not call entryRemoved.
     */
    public synchronized Y remove(T key) {
        Entry2<Y> value = map.remove(key);
        if (value == null) {
            return null;
        }
        currentSize = currentSize - value.size;
        return value.value;
    }

    /**
     * Loops until currentSize is at most size, each time removing the map's first, least recently
     * accessed entry and notifying entryRemoved.
     */
    protected synchronized void trimToSize(long size) {
        while (currentSize > size) {
            Iterator<Map.Entry<T, Entry2<Y>>> iterator = map.entrySet().iterator();
            Map.Entry<T, Entry2<Y>> tuple = iterator.next();
            Entry2<Y> last = tuple.getValue();
            currentSize -= last.size;
            T key = tuple.getKey();
            iterator.remove();
            entryRemoved(key, last.value);
        }
    }
}
