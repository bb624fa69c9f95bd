// Stand-in for the Baidu Map SDK (no registry serves it): a track line that is drawn point by
// point over the animation time, reporting its progress and current position on the main loop.
package com.baidu.mapapi.map.track;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Animates a track with a main-loop tick every 40 ms that turns the elapsed uptime into progress,
 * then draws the line up to the interpolated point. Unlike the Baidu SDK, where
 * BaiduMap.addTraceOverlay makes the overlay, here the caller builds it with a Host and must call
 * start itself.
 */
public class TraceOverlay {
    /** Told when the trace moves on or is removed. */
    public interface Host {
        void onTraceChanged(TraceOverlay trace);
    }

    private static final long TICK_MS = 40;
    private final TraceOptions options;
    private final TraceAnimationListener listener;
    private final Host host;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long elapsed;
    private long resumedAt;
    private boolean running;
    private boolean attached = true;
    private double progress;
    private final Runnable tick = this::step;

    public TraceOverlay(TraceOptions options, TraceAnimationListener listener, Host host) {
        this.options = options;
        this.listener = listener;
        this.host = host;
    }

    public void start() {
        if (!options.animate || options.points.size() < 2) {
            progress = 1;
            host.onTraceChanged(this);
            return;
        }
        resume();
    }

    private void step() {
        if (!running) return;
        long total = elapsed + SystemClock.uptimeMillis() - resumedAt;
        progress = Math.min(1, total / (double) Math.max(1, options.animationTime));
        if (listener != null) {
            listener.onTraceUpdatePosition(position());
            listener.onTraceAnimationUpdate((int) (progress * 100));
        }
        host.onTraceChanged(this);
        if (progress >= 1) {
            running = false;
            if (listener != null) listener.onTraceAnimationFinish();
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private LatLng position() {
        List<LatLng> pts = options.points;
        double f = progress * (pts.size() - 1);
        int i = Math.min(pts.size() - 2, (int) f);
        double t = f - i;
        LatLng a = pts.get(i), b = pts.get(i + 1);
        return new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                a.longitude + (b.longitude - a.longitude) * t);
    }

    public void pause() {
        if (!running) return;
        running = false;
        elapsed += SystemClock.uptimeMillis() - resumedAt;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (running || !attached || progress >= 1) return;
        running = true;
        resumedAt = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    public void remove() {
        pause();
        attached = false;
        host.onTraceChanged(this);
    }

    public boolean isAttached() {
        return attached;
    }

    /** Draws the part of the line that the animation has reached. */
    public void draw(Canvas canvas, Projection projection, Paint paint) {
        List<LatLng> pts = options.points;
        if (pts.size() < 2) return;
        double f = progress * (pts.size() - 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(options.width);
        paint.setColor(options.color);
        Point prev = projection.toScreenLocation(pts.get(0));
        for (int i = 1; i <= Math.ceil(f) && i < pts.size(); i++) {
            Point next = projection.toScreenLocation(i > f ? position() : pts.get(i));
            canvas.drawLine(prev.x, prev.y, next.x, next.y, paint);
            prev = next;
        }
    }
}
