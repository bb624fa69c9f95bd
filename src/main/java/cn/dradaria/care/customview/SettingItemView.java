/*
 * Circular item that draws its text centred in a circle: a ring that is blue when checked and gray
 * otherwise, filled blue when checked and white otherwise, with white or gray text to match. The
 * text and the starting state come from XML attributes, and setCheck changes the state and
 * redraws.
 */
package cn.dradaria.care.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.dradaria.care.R;

@SuppressLint("AppCompatCustomView")
public class SettingItemView extends View {
    private boolean checked;
    private Paint strokePaint;
    private Paint textPaint;
    private String text;

    public SettingItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray ty = context
                .obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        // Falls back to false when the attribute is missing.
        checked = ty.getBoolean(R.styleable.SettingItemView_siv_checked, checked);
        // onDraw measures and draws this string, so the siv_text attribute must be set.
        text = ty.getString(R.styleable.SettingItemView_siv_text);
        ty.recycle();
        initPaints();
    }

    private void initPaints() {
        Rect textRect = new Rect();
        strokePaint = new Paint();
        strokePaint.reset();
        strokePaint.setColor(checked ? Color.BLUE : Color.GRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);

        textPaint = new Paint();
        textPaint.setColor(checked ? Color.WHITE : Color.GRAY);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(42);

        // Made clickable so the view receives click events.
        setClickable(true);
    }

    private int getTextHeight() {
        Rect textRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // Half of the glyph bounds, used as offsets from the centre when placing the text.
        return textRect.height() / 2;
    }

    private int getTextWidth() {
        Rect textRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        return textRect.width() / 2;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Ring colour is chosen on every draw because setCheck only updates the text paint.
        strokePaint.setColor(checked ? Color.BLUE : Color.GRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                Math.max(getWidth(), getHeight()) / 2, strokePaint);
        // After this reset the paint keeps the fill style and color until the next draw.
        strokePaint.reset();
        // The fill radius is one pixel smaller than the ring, so the ring stays visible at the
        // edge.
        strokePaint.setColor(checked ? Color.BLUE : Color.WHITE);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                Math.max(getWidth(), getHeight()) / 2 - 1, strokePaint);
        // Centres the text, e.g. a 100x100 view with 40x30 text bounds draws at x=30 and baseline
        // y=65.
        canvas.drawText(text, getWidth() / 2 - getTextWidth(), getHeight() / 2
                + getTextHeight(), textPaint);
        super.onDraw(canvas);

    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // An exact size on either side gives a square of the larger size; otherwise the view is 28
        // pixels square.
        if (widthSpecMode == MeasureSpec.EXACTLY
                || heightSpecMode == MeasureSpec.EXACTLY) {
            size = Math.max(widthSpecSize, heightSpecSize);
        } else {
            size = 28;
        }
        setMeasuredDimension(size, size);
    }

    /**
     * Only the state and the text paint change here; ring and fill colours follow in onDraw.
     */
    public void setCheck(final boolean check) {
        this.checked = check;
        textPaint.setColor(check ? Color.WHITE : Color.GRAY);
        invalidate();
    }
}
