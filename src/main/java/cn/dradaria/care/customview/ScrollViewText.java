/*
 * A single-line text view that scrolls its text sideways like a marquee, using a Scroller with a
 * linear interpolator, and stays invisible until the first pass starts. startScroll runs one pass.
 * computeScroll starts a new pass from the right edge each time the previous one finishes, timing
 * each pass so the speed stays constant at one full round per roundDuration.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollViewText extends AppCompatTextView {
    /**
     * True while a pass may start. startScroll clears it once a pass begins, which also tells
     * computeScroll that a finished scroller should be restarted.
     */
    private boolean canScroll;
    /**
     * The duration of one full round in milliseconds, 20000 by default.
     */
    private int roundDuration;
    private Scroller scroller;
    /**
     * The scroll x where the next pass starts: 0 for the first pass and minus the view width for
     * repeats, so the text enters at the right edge.
     */
    private int scrollOffset;

    public ScrollViewText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(INVISIBLE);
    }

    private int measureTextWidth() {
        TextPaint paint = getPaint();
        Rect bounds = new Rect();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The text width plus the view width, which is the full travel from entering at the right
        // edge to leaving at the left.
        return bounds.width() + getWidth();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller == null) {
            return;
        }
        if (this.scroller.isFinished() && !this.canScroll) {
            restartScroll();
        }
    }

    public int getRoundDuration() {
        return this.roundDuration;
    }

    public void setRndDuration(int roundDuration) {
        this.roundDuration = roundDuration;
    }

    public void startScroll() {
        if (!this.canScroll) {
            return;
        }
        setHorizontallyScrolling(true);
        this.scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(this.scroller);
        int textWidth = measureTextWidth();
        // For example, a view width of 300 and text width of 500 give textWidth 800. The first
        // pass (offset 0) moves 500 in 20000*500/800 = 12500 ms, and each restart (offset -300)
        // moves 800 in 20000 ms. A zero textWidth makes the double division NaN, which intValue
        // turns into 0.
        int distance = textWidth - (getWidth() + this.scrollOffset);
        // duration is the share of a full round that the remaining distance covers
        int duration = new Double(this.roundDuration * distance * 1.0d / textWidth).intValue();
        setVisibility(VISIBLE);
        this.scroller.startScroll(this.scrollOffset, 0, distance, 0, duration);
        invalidate();
        this.canScroll = false;
    }

    public void restartScroll() {
        this.scrollOffset = getWidth() * (-1);
        this.canScroll = true;
        startScroll();
    }

    public ScrollViewText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scrollOffset = 0;
        this.canScroll = true;
        this.roundDuration = 20000;
        setSingleLine();
        setEllipsize(null);
        setVisibility(INVISIBLE);
    }
}
