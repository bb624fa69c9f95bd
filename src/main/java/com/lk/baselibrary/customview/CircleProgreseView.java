/*
 * Draws a grey full ring, then a green arc sized by the stored progress, reusing one Paint and one
 * RectF. The one-argument constructor delegates, so both constructors share the stroke setup.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a percentage (0 to 100): a grey track with the done part drawn over it.
 */
public class CircleProgreseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircleProgreseView(Context context) {
        this(context, null);
    }

    public CircleProgreseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress) {
        // Clamped, so 130 becomes 100 and -5 becomes 0; invalidate then schedules onDraw.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scales with the shorter side: a 120 by 96 view gets stroke 8 and box (8, 8, 112, 88),
        // which draws an oval ring.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(0xFF34C759);
        // Starts at -90, the top, and sweeps clockwise: progress 25 gives 90 degrees.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, paint);
    }
}
