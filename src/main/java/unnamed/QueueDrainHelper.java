/*
 * Helpers for draining a queue to a subscriber after its source has completed. They share an
 * AtomicLong whose sign bit marks completion and whose lower 63 bits count outstanding requests.
 * drain emits what the current requests allow, then sets the completion bit. postCompleteRequest
 * adds requests and starts drainLoop itself only when the state was exactly the completion bit
 * with nothing owed.
 */
package unnamed;

import io.reactivex.rxjava3.operators.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueDrainHelper {


    public static <T> io.reactivex.rxjava3.operators.a<T> createQueue(int capacityHint) {
        // A negative hint picks the linked queue created with -capacityHint; zero or more picks a
        // single-producer single-consumer array queue.
        if (capacityHint < 0) {
            return new LinkedQueue<T>(-capacityHint);
        }
        return new SpscArrayQueue<>(capacityHint);
    }


    public static void request(RequestSubscription s, int prefetch) {
        // A negative prefetch requests Long.MAX_VALUE, meaning no limit.
        s.request(prefetch < 0 ? Long.MAX_VALUE : prefetch);
    }


    static boolean checkCancelled(BooleanCheck cancelled) {
        try {
            return cancelled.getAsBoolean();
        } catch (Throwable ex) {
            // throwIfFatal rethrows fatal errors; any other failure of the check counts as
            // cancellation.
            Exceptions.throwIfFatal(ex);
            return true;
        }
    }


    public static <T> void drain(QueueSubscriber<? super T> a, Queue<T> q, AtomicLong state, BooleanCheck cancelled) {
        // An empty queue completes at once without touching state.
        if (q.isEmpty()) {
            a.onComplete();
            return;
        }
        if (drainLoop(state.get(), a, q, state, cancelled)) {
            return;
        }
        for (; ; ) {
            long r = state.get();
            // The completion bit is already set, so there is nothing more to do.
            if ((r & Long.MIN_VALUE) != 0) {
                break;
            }
            long u = r | Long.MIN_VALUE;
            if (state.compareAndSet(r, u)) {
                // r is the request count at the moment the bit was set; if it is non-zero,
                // emission continues with the bit now in place.
                if (r != 0L) {
                    drainLoop(u, a, q, state, cancelled);
                }
                break;
            }
        }
    }


    /**
     * Returns true once it has completed the subscriber or seen cancellation. Returns false when
     * requests run out while items remain, leaving the rest to a later request.
     */
    static <T> boolean drainLoop(long next,
                                 QueueSubscriber<? super T> a, Queue<T> q, AtomicLong state, BooleanCheck cancelled) {
        // r counts emissions but keeps next's completion bit, so r equals next exactly when every
        // requested item has gone out. With next = MIN_VALUE|2, r starts at MIN_VALUE and two
        // onNext calls make the two equal.
        long r = next & Long.MIN_VALUE;
        for (; ; ) {
            if (r != next) {
                if (checkCancelled(cancelled)) {
                    return true;
                }
                T v = q.poll();
                if (v == null) {
                    a.onComplete();
                    return true;
                }
                a.onNext(v);
                r++;
                continue;
            }
            if (checkCancelled(cancelled)) {
                return true;
            }
            if (q.isEmpty()) {
                a.onComplete();
                return true;
            }
            next = state.get();
            if (next == r) {
                // The emitted count is subtracted; if the remainder is zero, no requests are owed
                // and the loop stops.
                next = state.addAndGet(-(r & Long.MAX_VALUE));
                if ((next & Long.MAX_VALUE) == 0L) {
                    return false;
                }
                r = next & Long.MIN_VALUE;
            }
        }
    }


    public static <T> boolean postCompleteRequest(long n,
                                                  QueueSubscriber<? super T> a, Queue<T> q, AtomicLong state, BooleanCheck cancelled) {
        for (; ; ) {
            long r = state.get();


            // The completion bit is kept and n is added to the count, capped by addCap instead of
            // overflowing.
            long u = r & Long.MIN_VALUE | BackpressureMath.addCap(r & Long.MAX_VALUE, n);
            if (state.compareAndSet(r, u)) {
                // Only this case had no loop running, since completion was marked with zero
                // requests, so this caller starts one with n requested.
                if (r == Long.MIN_VALUE) {
                    drainLoop(n | Long.MIN_VALUE, a, q, state, cancelled);
                    return true;
                }
                return false;
            }
        }
    }
}
