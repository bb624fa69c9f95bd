package unnamed;

import io.netty.util.IllegalReferenceCountException;
import io.netty.util.ReferenceCounted;
import io.netty.util.internal.ObjectUtil;
import io.netty.util.internal.PlatformDependent;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// Base class for updating the reference count of reference-counted objects
public abstract class ReferenceCounter<T extends ReferenceCounted> {

    protected ReferenceCounter() {
    }

    /**
     * Offset of the reference count field, or -1 if it is not available.
     */
    protected abstract long refCntOffset();

    /**
     * All atomic changes go through this updater; refCntOffset only speeds up plain reads.
     */
    protected abstract AtomicIntegerFieldUpdater<T> refCntUpdater();

    /**
     * Yields -1 when the PlatformDependent check fails or the field lookup throws. Callers then
     * read through refCntUpdater.
     */
    public static long fieldOffset(Class<? extends ReferenceCounted> clz, String field) {
        try {
            if (PlatformDependent.hasUnsafe()) {
                return PlatformDependent.objectFieldOffset(clz.getDeclaredField(field));
            }
        } catch (Throwable ignore) {}
        return -1;
    }

    /**
     * While even, the raw count is twice the real count: raw 6 means 3. An odd raw count means
     * released and reads as 0. The tests for 2 and 4 are shortcuts that the parity test already
     * covers.
     */
    private static int decodeRefCnt(int rawCnt) {
        if (rawCnt == 2 || rawCnt == 4 || (rawCnt & 1) == 0) {
            return rawCnt >>> 1;
        }
        // if the refCnt is odd, we return 0 (fully de-allocated)
        return 0;
    }



    /**
     * Returns true only when this call fully released the object. It tries one CAS and falls back
     * to the retry loop on a lost race or when the decrement reaches the real count.
     */
    private boolean decrementFast(T instance, int decrement, int rawCnt, int realCnt) {
        if (decrement < realCnt
                // all changes to the raw count are 2x the "real" change - overflow is OK
                && refCntUpdater().compareAndSet(instance, rawCnt, rawCnt - (decrement << 1))) {
            return false;
        }
        return releaseInternal(instance, decrement);
    }


    private T incrementInternal(T instance, int increment, int rawIncrement) {
        // The raw increment is applied first and checked afterwards. For example, retain on raw 2 adds
        // 2 and gives 4.
        int refCnt = refCntUpdater().getAndAdd(instance, rawIncrement);
        // An odd prior value means the object was already released. The added even amount keeps
        // the raw count odd, so it stays released.
        if (refCnt != 2 && refCnt != 4 && (refCnt & 1) != 0) {
            // An odd raw count means the object was already released.
            throw new IllegalReferenceCountException(0, increment);
        }
        // Rejects two cases: a count at or below 0 reaching 0 or more, and a positive count
        // wrapping past Integer.MAX_VALUE. The raw increment is undone before throwing.
        if (refCnt <= 0 && refCnt + rawIncrement >= 0 || refCnt >= 0 && refCnt + rawIncrement < refCnt) {
            // Ensure we don't resurrect (which means the refCnt was 0) and also that we encountered an overflow.
            refCntUpdater().getAndAdd(instance, -rawIncrement);
            throw new IllegalReferenceCountException(decodeRefCnt(refCnt), increment);
        }
        return instance;
    }

    /**
     * Re-reads and retries until a CAS wins, yielding between tries. Returns true only for the
     * call that moves the count to released.
     */
    private boolean releaseInternal(T instance, int decrement) {
        for (;;) {
            int rawCnt = refCntUpdater().get(instance);
            int realCnt = decodeForDecrement(rawCnt, decrement);

            // For example, decrement 2 on raw 4 (real 2) is the final release.
            if (decrement == realCnt) {
                if (tryFinalRelease(instance, rawCnt)) {
                    return true;
                }
            } else if (decrement < realCnt) {
                // all changes to the raw count are 2x the "real" change - overflow is OK
                if (refCntUpdater().compareAndSet(instance, rawCnt, rawCnt - (decrement << 1))) {
                    return false;
                }
            } else {
                // Releasing more than is held throws and leaves the count unchanged.
                throw new IllegalReferenceCountException(realCnt, -decrement);
            }
            Thread.yield();
        }
    }

    /**
     * Same decoding as decodeRefCnt, but an odd count throws, so releasing a released object
     * fails.
     */
    private static int decodeForDecrement(int rawCnt, int decrement) {
        if (rawCnt == 2 || rawCnt == 4 || (rawCnt & 1) == 0) {
            return rawCnt >>> 1;
        }
        // if the refCnt is odd, we throw (fully de-allocated)
        throw new IllegalReferenceCountException(0, -decrement);
    }

    /**
     * Tries to mark the object as fully released by swapping {@code expectRawCnt} for an odd raw count.
     */
    private boolean tryFinalRelease(T instance, int expectRawCnt) {
        // Writing 1 rather than 0 keeps the count odd, so later retain and release calls see it as
        // released.
        return refCntUpdater().compareAndSet(instance, expectRawCnt, 1);  // any odd number will work
    }

    /**
     * Like {@code retain} but allows to increase the reference count by more then {@code 1} in an
     * atomic fashion.
     */
    public final T retainBy(T instance, int increment) {
        // all changes to the raw count are 2x the "real" change - overflow is OK
        int rawIncrement = ObjectUtil.checkPositive(increment, "increment") << 1;
        // checkPositive rejects 0 and negative values. For example, increment 3 adds 6 to the raw
        // count.
        return incrementInternal(instance, increment, rawIncrement);
    }

    /**
     * Like {@code release} but allows to subtract more the {@code 1} from the reference count in an
     * atomic fashion.
     */
    public final boolean releaseBy(T instance, int decrement) {
        // A stale read here only costs a failed CAS and a retry.
        int rawCnt = readRefCnt(instance);
        int realCnt = decodeForDecrement(rawCnt, ObjectUtil.checkPositive(decrement, "decrement"));

        // An exact release first tries a single CAS to 1, then falls back to the loop if another
        // thread changed the count.
        return decrement == realCnt
                ? (tryFinalRelease(instance, rawCnt) || releaseInternal(instance, decrement))
                : decrementFast(instance, decrement, rawCnt, realCnt);
    }

    /**
     * An unsafe operation that sets the reference count directly
     */
    public final void setRefCnt(T instance, int refCnt) {
        // all changes to the raw count are 2x the "real" change - overflow is OK
        int rawCnt = refCnt > 0 ? refCnt << 1 : 1; // overflow OK here
        // refCnt 0 or less stores 1, meaning released. For example, refCnt 5 stores 10.
        refCntUpdater().set(instance, rawCnt);
    }

    public final int initialRefCnt() {
        // Raw 2 is a real count of 1.
        return 2;
    }

    /**
     * An unsafe operation that resets the reference count to its initial value
     */
    public final void resetRefCnt(T instance) {
        // Overwrites without a CAS, even when the object was already released.
        refCntUpdater().set(instance, initialRefCnt());
    }

    public final T retain(T instance) {
        // Raw 2 is one real reference.
        return incrementInternal(instance, 1, 2);
    }


    public final boolean isLive(T instance) {
        final long refCntOffset = refCntOffset();
        // Only parity matters; the listed values are shortcuts that the parity test already
        // covers.
        int rawCnt = refCntOffset != -1 ? PlatformDependent.getInt(instance, refCntOffset) : refCntUpdater().get(instance);
        // The object is live while the raw count is even.
        return rawCnt == 2 || rawCnt == 4 || rawCnt == 6 || rawCnt == 8 || (rawCnt & 1) == 0;
    }

    private int readRefCnt(T instance) {
        // all changes to the raw count are 2x the "real" change
        final long refCntOffset = refCntOffset();
        return refCntOffset != -1 ? PlatformDependent.getInt(instance, refCntOffset)
                : refCntUpdater().get(instance);
    }


    public final boolean release(T instance) {
        int rawCnt = readRefCnt(instance);
        // The "real" ref count is 1 if the rawCnt is 2.
        int decrement;
        // Raw 2 (real 1) is the common last release and goes straight to the final CAS.
        if (rawCnt != 2) {
            decrement = decodeForDecrement(rawCnt, 1);
            return decrementFast(instance, 1, rawCnt, decrement);
        }
        if (tryFinalRelease(instance, 2)) {
            return true;
        }
        return releaseInternal(instance, 1);
    }


    public final int refCnt(T instance) {
        // Returns 0 for a released object and never throws.
        return decodeRefCnt(refCntUpdater().get(instance));
    }

}
