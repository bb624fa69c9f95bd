/*
 * Draws a circular step-progress ring made of a background disc, a band that sweeps clockwise from
 * twelve o'clock in proportion to progress, and a thumb bitmap riding the middle of the band.
 * setProgress clamps its input to 0..1 and redraws the view. When setCanSlide(true) is on,
 * pressing the thumb starts a drag in which the horizontal touch position sets progress, and
 * releasing reports the final value to the ProgressListener. onDraw and isTouchOnThumb compute the
 * same geometry, so a size change in one must be matched in the other.
 */
package cn.dradaria.care.fragments.sports;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;

public class StepsProgressBar extends View {

    /**
     * Fraction of a full turn, kept in 0..1 by setProgress, so 360 * progress is always an angle
     * that getPointOnArc handles.
     */
    private float progress = 0;

    private Paint fillPaint;
    private Paint arcPaint;

    /**
     * Set on ACTION_DOWN when the press hits the thumb; while it is true, events are consumed so
     * that MOVE and UP keep arriving here.
     */
    private boolean dragging = false;
    private boolean canSlide = false;

    public StepsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    // angle in degrees, clockwise from the top of the view's center
    private PointF getPointOnArc(float orbit, float angle) {
        // Every quadrant branch works out to x = cx + orbit·sin(angle) and y = cy −
        // orbit·cos(angle); a 200×200 view with orbit 80 and angle 90 gives (180, 100). An angle
        // above 360 matches no branch and returns (0, 0).
        double x = 0, y = 0;

        int viewW = getWidth();
        int viewH = getHeight();

        if (angle <= 90) {
            x = viewW * 1.0f * 1.0f / 2 + orbit
                    * Math.sin(angle * Math.PI * 2 / 360);
            y = viewH * 1.0f * 1.0f / 2 - orbit
                    * Math.cos(angle * Math.PI * 2 / 360);
        } else if (angle > 90 && angle <= 180) {
            x = viewW * 1.0f / 2 + orbit
                    * Math.cos((angle - 90) * Math.PI * 2 / 360);
            y = viewH * 1.0f / 2 + orbit
                    * Math.sin((angle - 90) * Math.PI * 2 / 360);
        } else if (angle > 180 && angle <= 270) {
            x = viewW * 1.0f / 2 - orbit
                    * Math.sin((angle - 180) * Math.PI * 2 / 360);
            y = viewH * 1.0f / 2 + orbit
                    * Math.cos((angle - 180) * Math.PI * 2 / 360);
        } else if (angle > 270 && angle <= 360) {
            x = viewW * 1.0f / 2 - orbit
                    * Math.cos((angle - 270) * Math.PI * 2 / 360);
            y = viewH * 1.0f / 2 - orbit
                    * Math.sin((angle - 270) * Math.PI * 2 / 360);
        }

        return new PointF((float) x, (float) y);
    }

    /**
     * A hit is any point inside the thumb bitmap's bounds, placed on the ring as in onDraw.
     */
    private boolean isTouchOnThumb(float x, float y) {
        int viewW = getWidth();
        int viewH = getHeight();

        Bitmap thumbImg = BitmapFactory.decodeResource(getResources(),
                R.drawable.steps_circle_thumb);
        float thumbRadius = Math.max(thumbImg.getWidth(), thumbImg.getHeight()) * 1.0f / 2;

        // Matches onDraw: the ring is shrunk by the thumb's half-size so the thumb stays inside
        // the view, and the thumb centre sits 11 in from the outer edge, in the middle of the
        // band. The bitmap is decoded again on every call.
        float radius = Math.min(viewW, viewH) * 1.0f / 2 - thumbRadius;
        float innerRadius = radius - 22;

        PointF pf = getPointOnArc(innerRadius + 11, 360 * progress);

        return Math.abs(x - pf.x) <= thumbImg.getWidth() / 2f
                && Math.abs(y - pf.y) <= thumbImg.getHeight() / 2f;

    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
    }

    public void setProgress(float p) {
        // Out-of-range values are clamped, so -0.2 becomes 0 and 1.5 becomes 1.
        if (0 > p) {
            progress = 0;
        } else if (p > 1) {
            progress = 1;
        } else {
            progress = p;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap thumbImg = BitmapFactory.decodeResource(getResources(),
                R.drawable.steps_circle_thumb);
        // Half of the bitmap's larger side, so a thumb centred on the ring's edge is never cut off
        // by the view bounds.
        float thumbRadius = thumbImg.getHeight() * 1.0f / 2;
        if (thumbImg.getWidth() > thumbImg.getHeight()) {
            thumbRadius = thumbImg.getWidth() * 1.0f / 2;
        }

        int viewW = getWidth();
        int viewH = getHeight();

        float radius = viewW * 1.0f / 2;
        if (viewW > viewH) {
            radius = viewH * 1.0f / 2;
        }
        radius -= thumbRadius;

        // Band width; innerRadius is the band's inner edge, and distance, half the width, is where
        // the thumb centre sits.
        float circleWidth = 22;
        float innerRadius = radius - circleWidth;
        float distance = 11;

        float centerX = viewW * 1.0f / 2;
        float centerY = viewH * 1.0f / 2;

        fillPaint.setColor(ContextCompat.getColor(getContext(),
                R.color.steps_progress_bg));
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        if (progress > 0) {
            arcPaint.setColor(ContextCompat.getColor(getContext(),
                    R.color.brightred));

            // A box 22 wide at the top of the ring; the 180° arc starting at 90° is its left half,
            // which forms a rounded start cap.
            RectF circleRect = new RectF(centerX - distance, centerY
                    - radius, 1.0f * centerX + distance,
                    centerY - radius + circleWidth);
            canvas.drawArc(circleRect, 90, 180, false, arcPaint);

            Path circlePath = new Path();
            // Canvas arcs treat 270° as twelve o'clock, matching getPointOnArc's zero. The outline
            // runs along the outer edge, steps inward, runs back along the inner edge and returns
            // to the top; at progress 0.25 it sweeps 90° and ends at three o'clock.
            circlePath.addArc(new RectF(centerX - radius, centerY - radius,
                            centerX + 1.0f * radius, centerY + radius), 270,
                    360 * progress);

            PointF midPoint = getPointOnArc(innerRadius, 360 * progress);
            circlePath.lineTo(midPoint.x, midPoint.y);

            RectF innerCircleRect = new RectF(centerX - innerRadius, centerY
                    - innerRadius, centerX + 1.0f * innerRadius,
                    centerY + 1.0f * innerRadius);
            circlePath.addArc(innerCircleRect, 270 + 360 * progress,
                    -360 * progress);

            circlePath.lineTo(centerX, centerY - radius);

            int[] mColors = new int[]{
                    ContextCompat.getColor(getContext(),
                            R.color.brightred),
                    ContextCompat.getColor(getContext(),
                            R.color.brightred),
                    ContextCompat.getColor(getContext(),
                            R.color.coverred),
            };

            float[] positions = new float[]{0.0F, 0.8F, 1.0F};
            // Horizontal gradient across the view width: solid for the first 80%, then shading
            // into the second red at the right edge.
            Shader mShader = new LinearGradient(0f, 0f, viewW * 1.0f, 0f, mColors,
                    positions, Shader.TileMode.CLAMP);

            arcPaint.setShader(mShader);
            canvas.drawPath(circlePath, arcPaint);
        }

        // The thumb is drawn even at zero progress, at the top of the ring.
        PointF pf = getPointOnArc(innerRadius + distance, 360 * progress);
        canvas.drawBitmap(thumbImg, pf.x - (thumbImg.getWidth() / 2), pf.y
                - (thumbImg.getHeight() / 2), arcPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With sliding off, the view handles touches as a plain View.
        if (!canSlide) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;

                dragging = isTouchOnThumb(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Progress follows the horizontal position rather than the angle around the
                    // ring, so x = 150 on a 300-wide view gives 0.5.
                    setProgress(event.getX() / getWidth());
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    invalidate();

                    // The listener is told only on release, not during the move.
                    if (progressListener != null) {
                        progressListener.onProgressChanged(progress);
                    }
                }
                break;

            default:
                // Any other action, such as a cancel, ends the drag.
                dragging = false;
                break;
        }

        if (dragging) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    public interface ProgressListener {
        void onProgressChanged(float progress);
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }
}
