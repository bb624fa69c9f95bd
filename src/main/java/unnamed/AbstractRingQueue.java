/*
 * A fixed-size, array-backed queue base that leaves poll and the counters to subclasses. The
 * constructor rounds the requested capacity and derives a mask. The mask turns any long index into
 * a slot of the buffer. The isEmpty, size and clear methods are built on QueueUtils and on poll.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractRingQueue<E> extends QueueBase<E> {

    /**
     * Capacity minus one after rounding: a capacity of 8 gives mask 7 (binary 111), so wrapIndex
     * can map an index with RingArrays.offset instead of a division.
     */
    protected final long mask;
    protected final E[] buffer;

    public AbstractRingQueue(int capacity) {
        capacity = MathUtils.roundToPowerOfTwo(capacity);
        mask = capacity - 1;
        buffer = RingArrays.allocate(capacity);
    }

    @Override
    public void clear() {
        // Polls until poll returns null, so a queue that holds null elements would stop early.
        while (true) {
            if (poll() == null) {
                return;
            }
        }
    }

    protected static long maskedIndex(long index, long mask) {
        return RingArrays.offset(index, mask);
    }

    protected final long wrapIndex(long index) {
        return maskedIndex(index, mask);
    }

    @Override
    public final boolean isEmpty() {
        return QueueUtils.isEmpty(this);
    }

    @Override
    public Iterator<E> iterator() {
        // Iteration is not supported, so for-each loops over this queue throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return QueueUtils.size(this);
    }

    @Override
    public String toString() {
        // Returns only the class name, never the contents.
        return getClass().getName();
    }
}
