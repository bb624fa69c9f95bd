/*
 * A custom View that draws a pill-shaped track, a gradient fill from the left edge to progress ×
 * width, and a round thumb near the end of that fill. progress is a fraction from 0 to 1 and is
 * shared by drawing, hit-testing and touch handling. A drag starts only when ACTION_DOWN lands
 * inside the thumb's horizontal span. ACTION_MOVE then moves progress to the finger's x position
 * and redraws. ACTION_UP passes the final value to the listener. setCanSlide(false) turns off
 * dragging and leaves touches to the default View handling.
 */
package com.dorrelix.location.function.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;

public class HistoryTrajectoryProgressBar extends View {

    private float progress = 0.0f; // [0-1]表示百分比
    /**
     * Set on ACTION_DOWN by the thumb hit test. Move and up events only act while this is true.
     */
    private boolean dragging = false;
    /**
     * When false, onTouchEvent skips all drag logic.
     */
    private boolean slidable = true;

    private Paint trackPaint;
    private Paint thumbPaint;
    private Paint textPaint;
    private Paint progressPaint;

    private OnProgressListener progressListener;

    public HistoryTrajectoryProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private boolean isTouchOnThumb(float x, float y) {
        int width = getWidth();
        int height = getHeight();

        // The thumb sits 5 px inside the bar at top and bottom. For example, height 40 gives
        // radius 15. At a height of 10 or less it falls back to height / 2, which is integer
        // division, so height 9 gives 4.
        float thumbRadius = (height - 10) / 2f;

        if (thumbRadius <= 0) {
            thumbRadius = height / 2;
        }

        // This matches the thumb rectangle in onDraw. The thumb's right edge sits one inset
        // (height/2 − radius) left of progress × width. With width 400, height 40 and progress
        // 0.5, the inset is 5, so the span runs from 165 to 195. Only x is compared against it.
        float leftLimit = progress * width - thumbRadius * 2f - (height / 2f - thumbRadius);
        float rightLimit = progress * width - (height / 2f - thumbRadius);
        // Near the start, the thumb is pinned one inset from the left edge, so with height 40 the
        // span is 5 to 35.
        if (leftLimit <= 0) {
            leftLimit = (height / 2f - thumbRadius);
            rightLimit = leftLimit + thumbRadius * 2f;
        }

        return (x >= leftLimit) && (x <= rightLimit);
    }

    /**
     * The track and thumb get fixed colours here. progressPaint gets no colour because onDraw
     * gives it a new gradient shader each frame.
     */
    private void initPaints() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.c3));
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_size_6));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        textPaint.getTextBounds("2000", 0, 4, bounds);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.c15));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color2));
    }

    /**
     * Out-of-range values are clamped, so 1.3 becomes 1 and −0.2 becomes 0. The listener is not
     * called from here.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            this.progress = 0f;
        } else if (progress > 1) {
            this.progress = 1f;
        } else {
            this.progress = progress;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // 背景
        RectF trackRect = new RectF(0, 0, height, height);

        // The track outline is built in four steps. First a left half-circle sweeps from the
        // bottom through the left side to the top. Then a top edge runs to where the right cap
        // starts, then a right half-circle, then the bottom edge back. height / 2 uses integer
        // division.
        Path roundRectPath = new Path();
        roundRectPath.addArc(trackRect, 90, 180);
        roundRectPath.lineTo(width - height / 2, 0);
        trackRect = new RectF(width - height, 0, width, height);
        roundRectPath.addArc(trackRect, 270, 180);
        roundRectPath.lineTo(height/2, height);

        canvas.drawPath(roundRectPath, trackPaint);

        // draw progress

        roundRectPath = new Path();
        roundRectPath.addArc(new RectF(0, 0, height, height), 90, 180);
        // The top edge of the fill is added only once progress × width passes half the height.
        float leftBound = progress * width - height / 2;
        if (leftBound > 0) {
            roundRectPath.lineTo(leftBound, 0);
        }
        // The right cap's box ends at progress × width but never starts left of 0. So with width
        // 400, height 40 and progress 0.05, the fill is a full 40 px circle, wider than the 20 px
        // that progress alone would give.
        float rightBound = progress*width - height;
        if (rightBound < 0) {
            rightBound = 0;
        }
        roundRectPath.addArc(new RectF(rightBound, 0, rightBound + height, height), 270, 180);
        roundRectPath.lineTo(height/2, height);

        //设置渐变色
        LinearGradient linearGradient = new LinearGradient(0, 0, width * progress, height, ContextCompat.getColor(getContext(), R.color.progress_start),
                ContextCompat.getColor(getContext(), R.color.c14), Shader.TileMode.CLAMP);

        // The gradient runs from the origin to (width × progress, height). With CLAMP, any part of
        // the path beyond that point keeps the end colour.
        progressPaint.setShader(linearGradient);
        canvas.drawPath(roundRectPath, progressPaint);

        // draw Thumb
        float thumbRadius = (height - 10) / 2f;

        if (thumbRadius <= 0) {
            thumbRadius = height / 2;
        }
        // Same radius and position rules as isTouchOnThumb, so the drawn thumb and the touch area
        // line up.
        float thumbLeft = width * progress - thumbRadius * 2f - (height / 2f - thumbRadius);
        if (thumbLeft <= 0){
            thumbLeft = (height / 2f - thumbRadius);
        }
        // The top is set one inset down, which centres the thumb vertically in the bar.
        RectF thumbRect = new RectF(thumbLeft,  (height / 2f - thumbRadius), thumbLeft + thumbRadius * 2f,  (height / 2f - thumbRadius) + thumbRadius * 2f);
        canvas.drawArc(thumbRect, 0, 360, false, thumbPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With sliding off, progress can still change through setProgress, but not by touch.
        if (!slidable){
            return super.onTouchEvent(event);
        }

        // A press off the thumb does not start a drag, so taps on the track do not jump the
        // progress.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            dragging = isTouchOnThumb(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                // The finger's x as a fraction of the width goes through setProgress, so dragging
                // past either end clamps to 0 or 1.
                setProgress(event.getX() / getWidth());

                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The listener is told only on release, and only if the gesture began on the thumb.
            // Move events update the drawing without calling it.
            if (dragging) {
                invalidate();
                if (progressListener != null) {
                    progressListener.onProgressChanged(progress);
                }
            }

        } else {
            // Any other action, such as cancel, ends the drag without notifying the listener.
            dragging = false;
        }

        // While dragging, the event is always consumed. Otherwise the result comes from the
        // default View handling.
        if (!dragging) {
            if (!super.onTouchEvent(event)) {
                return false;
            }
        }

        return true;
    }

    public void setCanSlide(boolean aSlide) {
        slidable = aSlide;
    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Receives the progress fraction, already clamped to 0..1, when a thumb drag ends.
     */
    public interface OnProgressListener {
        void onProgressChanged(float progress);
    }
}
