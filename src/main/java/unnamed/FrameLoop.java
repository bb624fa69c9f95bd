/*
 * Gives each thread its own frame loop through getInstance. postCallback adds a callback with an
 * optional delay and starts the scheduler when the list is empty. Each tick runs every callback
 * that is due, then sweeps out removed slots. From API 16 ticks come from Choreographer frame
 * callbacks; below that, a Handler on the current looper posts them about 10 ms apart. Removal
 * nulls a slot instead of shrinking the list, so indices stay put during a pass.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Per-thread frame loop. The callbacks run on each tick, and a new tick is scheduled only while the
 * callback list is not empty.
 */
class FrameLoop {
    /**
     * The list can hold null slots left by removeCallback until the next sweep, and it holds each
     * callback at most once.
     */
    final ArrayList<Callback> callbacks = new ArrayList<>();
    /**
     * This map holds the uptime in ms before which a delayed callback is skipped; its entry is
     * dropped once that time has passed.
     */
    private final androidx.collection.SimpleArrayMap<Callback, Long> expiryTimes = new androidx.collection.SimpleArrayMap<>();
    private FrameScheduler scheduler;
    /**
     * Set by removeCallback so that the sweep after a pass runs only when a slot was actually
     * nulled.
     */
    private boolean needsCleanup = false;
    private final Ticker ticker = new Ticker();
    long lastFrameTime = 0;
    public static final ThreadLocal<FrameLoop> instance = new ThreadLocal<>();

    private void removeNullCallbacks() {
        if (this.needsCleanup) {
            // The loop walks backwards so that removing an element does not skip the one after it.
            for (int i = this.callbacks.size() - 1; i >= 0; i--) {
                if (this.callbacks.get(i) == null) {
                    this.callbacks.remove(i);
                }
            }
            this.needsCleanup = false;
        }
    }

    abstract static class FrameScheduler {
        final Ticker runner;

        FrameScheduler(Ticker ticker) {
            this.runner = ticker;
        }

        abstract void schedule();
    }

    private static class HandlerScheduler extends FrameScheduler {
        long lastRunTime = -1;
        private final Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                HandlerScheduler.this.lastRunTime = SystemClock.uptimeMillis();
                HandlerScheduler.this.runner.tick();
            }
        };
        private final Handler handler = new Handler(Looper.myLooper());

        HandlerScheduler(Ticker ticker) {
            super(ticker);
        }

        @Override
        void schedule() {
            // The post waits out the rest of 10 ms since the last tick. If the last run was 4 ms
            // ago, t is 6; if it was 15 ms ago, t is -5 and the post fires at once.
            long t = 10 - (SystemClock.uptimeMillis() - this.lastRunTime);
            this.handler.postDelayed(this.tickRunnable, Math.max(t, 0));
        }
    }

    private static class ChoreographerScheduler extends FrameScheduler {
        private final Choreographer choreographer;
        private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                ChoreographerScheduler.this.runner.tick();
            }
        };

        ChoreographerScheduler(Ticker ticker) {
            super(ticker);
            this.choreographer = Choreographer.getInstance();
        }

        @Override
        void schedule() {
            this.choreographer.postFrameCallback(this.frameCallback);
        }
    }

    interface Callback {
        boolean onFrame(long frameTime);
    }

    public void postCallback(Callback callback, long delayInMs) {
        // The scheduler is started only when the list is empty before adding, because a running
        // loop reschedules itself from tick.
        if (this.callbacks.size() == 0) {
            getScheduler().schedule();
        }

        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }

        // A delay of 0 or less leaves any earlier expiry in place. A 100 ms delay posted at uptime
        // 5000 first runs on a tick after 5100.
        if (delayInMs > 0) {
            this.expiryTimes.put(callback, SystemClock.uptimeMillis() + delayInMs);
        }

    }

    public void removeCallback(Callback callback) {
        this.expiryTimes.remove(callback);
        int id = this.callbacks.indexOf(callback);
        if (id >= 0) {
            // Nulling the slot keeps indices stable for a runCallbacks loop that may be iterating
            // the list at that moment.
            this.callbacks.set(id, null);
            this.needsCleanup = true;
        }

    }

    void runCallbacks(long frameTime) {
        long currentTime = SystemClock.uptimeMillis();

        for (int i = 0; i < this.callbacks.size(); i++) {
            Callback callback = this.callbacks.get(i);
            if (callback != null && this.isDue(callback, currentTime)) {
                callback.onFrame(frameTime);
            }
        }

        this.removeNullCallbacks();
    }

    private boolean isDue(Callback callback, long currentTime) {
        Long expiryTime = this.expiryTimes.get(callback);
        if (expiryTime == null) {
            return true;
        } else if (expiryTime < currentTime) {
            this.expiryTimes.remove(callback);
            return true;
        } else {
            return false;
        }
    }

    FrameScheduler getScheduler() {
        if (this.scheduler == null) {
            // Choreographer needs API 16; older releases fall back to the Handler timer.
            if (Build.VERSION.SDK_INT >= 16) {
                this.scheduler = new ChoreographerScheduler(this.ticker);
            } else {
                this.scheduler = new HandlerScheduler(this.ticker);
            }
        }

        return this.scheduler;
    }

    public static FrameLoop getInstance() {
        // Each thread lazily gets its own loop, and so its own scheduler built on that thread.
        if (instance.get() == null) {
            instance.set(new FrameLoop());
        }

        return instance.get();
    }

    class Ticker {
        Ticker() {
        }

        void tick() {
            FrameLoop.this.lastFrameTime = SystemClock.uptimeMillis();
            FrameLoop.this.runCallbacks(FrameLoop.this.lastFrameTime);
            // This check comes after the sweep, so once every callback is removed the loop stops
            // until postCallback starts it again.
            if (FrameLoop.this.callbacks.size() > 0) {
                FrameLoop.this.getScheduler().schedule();
            }

        }
    }
}
