/*
 * Fixed-capacity, last-in-first-out object pool backed by an array. release pushes an instance on
 * top, and acquire pops the most recently released one, or returns null when the pool is empty. A
 * full pool returns false and does not keep the instance, and releasing an instance that is
 * already pooled throws. Example: with capacity 2, releasing a and then b fills the pool,
 * releasing c returns false, and acquire returns b.
 */
package unnamed;

/**
 * 简单的池实现
 */
public class SimplePool<T> implements androidx.core.util.Pools.Pool<T> {
    private final Object[] pool;
    /**
     * Number of pooled instances; slots 0 to size-1 are filled, and the rest are null.
     */
    private int size;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) pool[lastPooledIndex];
            // Clearing the slot stops the pool from holding a reference to an instance it has
            // handed out.
            pool[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(T instance) {
        // Duplicates are found by identity with a linear scan over the filled slots.
        if (contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    private boolean contains(T instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
