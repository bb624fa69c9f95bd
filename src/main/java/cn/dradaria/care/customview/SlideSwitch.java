/*
 * Toggle switch drawn as a track with a moving thumb. The off colour is drawn first and the on
 * colour over it with an alpha that grows with the thumb's slide distance, so the track fades to
 * the on colour as it opens. onSizeChanged derives the travel range from the view size and places
 * the thumb for the current state. In mode 4 a lift toggles the state; in other modes a lift snaps
 * to the half the finger ended on, and mode 3 also lets the thumb follow a drag. Touch changes are
 * animated and reported when the animation ends, setOpen jumps and reports at once, and the state
 * survives instance saving through a Bundle.
 */
package cn.dradaria.care.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import androidx.core.view.MotionEventCompat;

/**
 * 滑动开关
 *
 */

public class SlideSwitch extends View {

    /**
     * 拖动按钮颜色
     */
    private int thumbColor = Color.WHITE;
    /**
     * 打开时的颜色
     */
    private int onColor = 0xFF08C130;
    /**
     * 关闭时的颜色
     */
    private int offColor = Color.GRAY;
    /**
     * 形状
     */
    private int shape = 2;
    private boolean isOpen = false;
    /**
     * 4 toggles on any tap, 3 also drags the thumb, and other values only snap on lift.
     */
    private int mode = 4;
    private OnStateListener stateListener;// 状态监听器

    /**
     * Right limit for touch tests, width - height + padding.
     */
    private int slideEnd;

    /**
     * Opacity of the on paint, 0 to 255, kept proportional to slideDistance / slideRange.
     */
    private int alpha = 0;

    private Paint onPaint;
    private Paint offPaint;
    private Paint thumbPaint;

    private Rect trackRect;
    private Rect thumbRect;

    private int width;
    private int height;

    /**
     * slideRange is the thumb's travel in pixels, equal to width - height; slideDistance is its
     * current offset from the left end.
     */
    private float slideRange;
    private float slideDistance;
    private float touchX;
    private float downX;
    private int padding;
    private RectF trackRectF;

    public SlideSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.SlideSwitch);
        thumbColor = typedArray.getColor(R.styleable.SlideSwitch_ss_thumb_color,
                thumbColor);
        onColor = typedArray.getColor(R.styleable.SlideSwitch_ss_on_color,
                onColor);
        offColor = typedArray.getColor(R.styleable.SlideSwitch_ss_off_color,
                offColor);
        shape = typedArray.getInt(R.styleable.SlideSwitch_ss_shape, shape);
        mode = typedArray.getInt(R.styleable.SlideSwitch_ss_mode, mode);
        isOpen = typedArray.getBoolean(R.styleable.SlideSwitch_ss_is_open, isOpen);
        typedArray.recycle();
        initPaints(context);
    }

    /**
     * This constructor reads no attributes, so the field defaults stay.
     */
    public SlideSwitch(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(final Context context) {
        onPaint = new Paint();
        onPaint.setAntiAlias(true);
        onPaint.setColor(onColor);
        offPaint = new Paint();
        offPaint.setAntiAlias(true);
        offPaint.setColor(offColor);
        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        thumbPaint.setAntiAlias(true);
        thumbRect = new Rect();
    }

    /**
     * invalidate must run on the main thread, so any other thread uses postInvalidate.
     */
    private void refreshView() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * 开关动画
     */
    private void animateToState(final boolean open) {
        // Animates from the current position over 200 ms. isOpen is updated at once and the
        // listener only when the animation ends. alpha tracks progress, so half of the range gives 127.
        isOpen = open;
        ValueAnimator animator = ValueAnimator.ofFloat(slideDistance,
                open ? slideRange : 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                slideDistance = (float) animation.getAnimatedValue();
                alpha = (int) ((slideDistance / slideRange) * 255);
                Logs.debug("alpha:" + alpha + "  slide_range : " + slideRange
                        + "  slide_distance : " + slideDistance);
                refreshView();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // Reports open rather than reading isOpen, so each animation reports the state it
                // was started for.
                if (stateListener != null) {
                    stateListener.onStateChanged(open);
                }
            }
        });
        animator.start();
    }

    private void setMode(final int mode) {
        this.mode = mode;
    }

    private void setShape(final int shape) {
        this.shape = shape;
    }

    public int dp2px(final Context context, final float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 50 dp at density 3 gives 150.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Set before each draw so the on layer shows at the current progress over the off layer.
        onPaint.setAlpha(alpha);
        final int count = canvas.save();
        if (shape == 1) {
            canvas.drawRect(trackRect, offPaint);
            canvas.drawRect(trackRect, onPaint);
            // Square thumb inset 4 pixels, height - 8 wide, shifted right by slideDistance.
            thumbRect.set((int) slideDistance + 4, 4, height - 4
                    + (int) slideDistance, height - 4);
            canvas.drawRect(thumbRect, thumbPaint);
        } else {
            // Corner radius is half the height; e.g. at 150x90 the thumb circle has radius 41 and
            // its centre moves from x=45 to x=105.
            int round = height / 2;
            canvas.drawRoundRect(trackRectF, round, round, offPaint);
            canvas.drawRoundRect(trackRectF, round, round, onPaint);
            canvas.drawCircle(round + slideDistance, round, round - 4,
                    thumbPaint);
        }
        canvas.restoreToCount(count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // Wrap-content or unspecified sizes become exactly 50 x 30 dp; exact sizes pass through.
        if (wMode == MeasureSpec.AT_MOST || wMode == MeasureSpec.UNSPECIFIED)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    dp2px(getContext(), 50), MeasureSpec.EXACTLY);

        if (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.UNSPECIFIED)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    dp2px(getContext(), 30), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only the flag is restored here; the thumb position is derived from it in
            // onSizeChanged.
            isOpen = bundle.getBoolean("isOpen");
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent's state is nested under its own key so onRestoreInstanceState can unwrap it.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putBoolean("isOpen", isOpen);
        return bundle;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Real padding is zeroed; the fixed 4-pixel padding field is used in the geometry instead.
        setPadding(0, 0, 0, 0);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        Log.i("SlideSwitch", "onSizeChanged: with : " + width + "  height : "
                + height);

        trackRect = new Rect(0, 0, width, height);

        trackRectF = new RectF(0, 0, width, height);

        padding = 4;

        // E.g. 150x90 gives slideEnd 64 and slideRange 60.
        slideEnd = width - height + padding;

        slideRange = slideEnd - padding;

        // Places the thumb and alpha for the current state without animation.
        if (isOpen) {
            slideDistance = slideRange;// 滑动距离
            alpha = 255;
        } else {
            slideDistance = 0;
            alpha = 0;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Keeps parents such as scrolling containers from taking the gesture.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_MOVE:
                if (mode == 3) {
                    // Dragging starts only on the thumb's side: at 150x90 a closed switch needs a
                    // touch-down left of 86, an open one right of 64.
                    if ((!isOpen
                            && downX < padding + height - 8)
                            || (isOpen && downX > slideEnd)) {
                        touchX = event.getX();
                        // The finger marks the thumb centre, clamped at both ends; e.g. at 150x90,
                        // touchX 75 gives distance 30 and alpha 127.
                        if (touchX < padding + height / 2 - 4) {
                            slideDistance = 0;
                            alpha = 0;
                        } else if (touchX > slideEnd + height / 2 - 4) {
                            slideDistance = slideRange;
                            alpha = 255;
                        } else {
                            slideDistance = (int) (touchX
                                    - height / 2 + 4.0f - padding);
                            alpha = (int) ((slideDistance / slideRange) * 255);
                        }
                        refreshView();
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;

            case MotionEvent.ACTION_UP:
                // Mode 4 flips wherever the finger is; other modes open when the lift is on the
                // right half, e.g. x=80 on a 150-wide switch.
                if (mode == 4) {
                    animateToState(!isOpen);
                } else {
                    animateToState(event.getX() < width / 2 ? false : true);
                }

                break;
        }
        // Always consumes the event so the move and up events follow the down.
        return true;
    }

    public void setOnStateListener(final OnStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Jumps without animation and notifies at once, even when open equals the current state;
     * before the first layout slideRange is 0.
     */
    public void setOpen(final boolean open) {
        isOpen = open;
        slideDistance = open ? slideRange : 0;
        alpha = open ? 255 : 0;
        refreshView();
        if (stateListener != null) {
            stateListener.onStateChanged(open);
        }
    }

    public interface OnStateListener {
        public void onStateChanged(boolean status);
    }
}
