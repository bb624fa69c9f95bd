/*
 * Adds an atomically updated producer index to ArrayQueueBase. getProducerIndex reads the volatile
 * field, and casProducerIndex changes it only while it still holds the expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

abstract class ProducerIndexQueue<E> extends ArrayQueueBase<E> {
    private static final AtomicLongFieldUpdater<ProducerIndexQueue> producerIndexUpdater = AtomicLongFieldUpdater.newUpdater(ProducerIndexQueue.class, "c");

    // Producer index; the updater above finds this field by its name "c".
    private volatile long c;

    public ProducerIndexQueue(int capacity) {
        super(capacity);
    }

    @Override
    public final long getProducerIndex() {
        return c;
    }

    /**
     * Returns false and leaves c unchanged when another thread has already moved the index away
     * from expect.
     */
    protected final boolean casProducerIndex(long expect, long newValue) {
        return producerIndexUpdater.compareAndSet(this, expect, newValue);
    }
}
