/*
 * A custom View that draws the same pill-shaped bar, gradient fill and thumb as the trajectory
 * bar. It also prints five labels (200, 400, 600, 800, 1000) at the 0, ¼, ½, ¾ and full-width
 * positions along the bottom. The bar is drawn above them, with its height reduced to leave room
 * for the labels. Dragging follows the finger freely. On release, progress snaps to the nearest
 * quarter, and that snapped value goes to the listener. There is no switch to turn sliding off.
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

public class LocationRangeView extends View {

    /**
     * Measured from the text "2000" in initPaints. The width is used to place labels, and the
     * height to shrink the bar.
     */
    private int textWidth;
    private int textHeight;
    private float progress = 0.0f; // [0-1]表示百分比
    /**
     * Set on ACTION_DOWN by the thumb hit test. Move and up events only act while this is true.
     */
    private boolean dragging = false;


    private Paint trackPaint;
    private Paint thumbPaint;
    private Paint textPaint;
    private Paint progressPaint;

    private OnProgressListener progressListener;

    public LocationRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private boolean isTouchOnThumb(float x, float y) {
        int width = getWidth();
        int height = getHeight();

        // leave room for the labels below the bar
        int barHeight = height - textHeight - 13;
        // With height 60 and a text height of 12, the bar is 35 px tall. If the subtraction is not
        // positive, the full height is used.
        if (barHeight > 0) {
            height = barHeight;
        }
        // With a 35 px bar, the radius is 12.5. At a bar height of 10 or less, it falls back to
        // the integer height / 2.
        float thumbRadius = (height - 10) / 2f;

        if (thumbRadius <= 0) {
            thumbRadius = height / 2;
        }

        // Same as the thumb position in onDraw. With width 400, bar height 35 and progress 0.5,
        // the inset is 5 and the span runs from 170 to 195.
        float leftLimit = progress * width - thumbRadius * 2f - (height / 2f - thumbRadius);
        if (leftLimit <= 0) {
            leftLimit = (height / 2f - thumbRadius);
        }
        // The right limit is always one thumb diameter past the left limit, including when the
        // thumb is pinned at the start.
        float rightLimit = leftLimit + thumbRadius * 2f;

        return (x >= leftLimit) && (x <= rightLimit);
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.c3));
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_size_6));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        textPaint.getTextBounds("2000", 0, 4, bounds);
        // This single measurement sizes every label slot, even though most labels have three
        // digits.
        textHeight = bounds.height();
        textWidth = bounds.width();

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.c15));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Labels sit on the view's bottom edge. The first is flush left. The middle three are
        // centred on the quarter points using the width of "2000". The last is placed one such
        // width from the right edge.
        canvas.drawText("200", 0, height, textPaint);
        canvas.drawText("400", width * 0.25f - textWidth / 2f, height, textPaint);
        canvas.drawText("600", width * 0.5f - textWidth / 2f, height, textPaint);
        canvas.drawText("800", width * 0.75f - textWidth / 2f, height, textPaint);
        canvas.drawText("1000", width - textWidth, height, textPaint);

        // Uses the same reduced height as the hit test, so the track, fill and thumb all sit above
        // the labels.
        int barHeight = height - textHeight - 13;
        if (barHeight > 0) {
            height = barHeight;
        }

        // 背景
        RectF trackRect = new RectF(0, 0, height, height);

        Path roundRectPath = new Path();
        roundRectPath.addArc(trackRect, 90, 180);
        roundRectPath.lineTo(width - height / 2, 0);
        trackRect = new RectF(width - height, 0, width, height);
        roundRectPath.addArc(trackRect, 270, 180);
        roundRectPath.lineTo(height/2, height);

        canvas.drawPath(roundRectPath, trackPaint);

        // draw progress

        roundRectPath = new Path();
        // The fill starts with a left cap. Its top edge is added only when progress × width passes
        // half the bar height. The right cap never starts left of 0.
        roundRectPath.addArc(new RectF(0, 0, height, height), 90, 180);
        float leftBound = progress * width - height / 2;
        if (leftBound > 0) {
            roundRectPath.lineTo(leftBound, 0);
        }
        float rightBound = progress*width - height;
        if (rightBound < 0) {
            rightBound = 0;
        }
        roundRectPath.addArc(new RectF(rightBound, 0, rightBound + height, height), 270, 180);
        roundRectPath.lineTo(height/2, height);

        //设置渐变色
        LinearGradient linearGradient = new LinearGradient(0, 0, width * progress, height, ContextCompat.getColor(getContext(), R.color.progress_start),
                ContextCompat.getColor(getContext(), R.color.c14), Shader.TileMode.CLAMP);

        // The gradient ends at the fill's right end, and CLAMP keeps the end colour beyond that
        // point.
        progressPaint.setShader(linearGradient);
        canvas.drawPath(roundRectPath, progressPaint);

        // draw Thumb
        float thumbRadius = (height - 10) / 2f;

        if (thumbRadius <= 0) {
            thumbRadius = height / 2;
        }
        // The thumb's right edge sits one inset left of progress × width, and the thumb is pinned
        // at the left inset near the start.
        float thumbLeft = width * progress - thumbRadius * 2f - (height / 2f - thumbRadius);
        if (thumbLeft <= 0){
            thumbLeft = (height / 2f - thumbRadius);
        }
        RectF thumbRect = new RectF(thumbLeft,  (height / 2f - thumbRadius), thumbLeft + thumbRadius * 2f,  (height / 2f - thumbRadius) + thumbRadius * 2f);
        canvas.drawArc(thumbRect, 0, 360, false, thumbPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            // A press off the thumb does not start a drag.
            dragging = isTouchOnThumb(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                // Clamped inline to 0..1, because this view's setProgress does not clamp.
                progress = Math.max(0f, Math.min(1f, event.getX() / getWidth()));

                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dragging) {
                // Snaps to the nearest quarter, with the cut-offs at the midpoints. For example,
                // 0.6 becomes 0.5 and 0.625 becomes 0.75.
                if (progress < 0.125) {
                    progress = 0;
                } else if (progress >= 0.125 && progress < 0.375) {
                    progress = 0.25f;
                } else if (progress >= 0.375 && progress < 0.625) {
                    progress = 0.5f;
                } else if (progress >= 0.625 && progress < 0.875) {
                    progress = 0.75f;
                } else {
                    progress = 1;
                }
                invalidate();
                // The listener always receives one of 0, 0.25, 0.5, 0.75 or 1.
                if (progressListener != null) {
                    progressListener.onProgressChanged(progress);
                }
            }

        } else {
            // Any other action, such as cancel, ends the drag without snapping or notifying.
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

    /**
     * Stores the value as given, with no clamping or snapping, and does not request a redraw.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface OnProgressListener {
        void onProgressChanged(float progress);
    }
}
