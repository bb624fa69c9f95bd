/*
 * Draws a crop overlay: the whole view is dimmed except a rounded-rectangle window with an
 * accent-coloured border. Inside the window's bottom-left, the current time, date and weekday are
 * previewed. The window size, text sizes and text colour come from layout attributes. The window
 * position starts at -1, which onDraw treats as a request to centre it and then stores. Setters
 * change size and position for the next draw, and getters report the position actually used.
 */
package cn.dradaria.care.activities.watch_dial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.dradaria.care.R;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CropMaskView extends View {
    private Paint borderPaint;
    private Paint clearPaint;
    private Paint textPaint;
    /**
     * Sizes are in pixels, because the constructors read them with getDimension and fall back to
     * 480.
     */
    private float maskWidth = 480;
    private float maskHeight = 480;
    /**
     * A negative value means the window is not yet placed. onDraw then centres it on that axis and
     * keeps the result.
     */
    private float startX = -1;
    private float startY = -1;
    private float dateTextSize = 10f;
    private float timeTextSize = 20f;
    private int textColor = Color.WHITE;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so the array needs seven entries starting with
     * Sunday.
     */
    private String[] weekNames;
    private void initPaints() {
        weekNames = getResources().getStringArray(R.array.week_repeat_new);
        // Draws in software so that the CLEAR paint erases this view's own pixels to transparency,
        // leaving the window see-through.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE); // 设置为描边模式
        // strokeWidth is declared further down, but field initializers run before the constructor
        // body, so it is already 5 here.
        borderPaint.setStrokeWidth(strokeWidth);
        int accectColor = getContext().getColor(R.color.accectColor);
        borderPaint.setColor(accectColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }
    private float cornerRadius = 15;// 圆角半径
    private int strokeWidth = 5;
    private float textOffsetX = 30;
    private float textOffsetY = 50;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public CropMaskView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropMaskView, 0, 0);
        try {
            // The indices must follow the attribute order in R.styleable.CropMaskView: 0 date size,
            // 1 color, 2 height, 3 width, 4 time size. The default size is 480 px.
            maskWidth = a.getDimension(3, 480);
            maskHeight = a.getDimension(2, 480);
            dateTextSize = a.getDimension(0, dateTextSize);
            timeTextSize = a.getDimension(4, timeTextSize);
            textColor = a.getColor(1, Color.WHITE);
            Log.i("CropMaskView","dateTextSize:"+dateTextSize +" timeTextSize:"+timeTextSize);
        } finally {
            a.recycle();
        }

        initPaints();
        Log.i("CropMaskView","CropMaskView 2");
    }

    public float getMaskHeight() {
        return this.maskHeight;
    }

    public float getMaskWidth() {
        return this.maskWidth;
    }

    public float getStartX() {
        return this.startX;
    }

    public float getStartY() {
        return this.startY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints the whole view first, so after the clear below the window is the only undimmed
        // area.
        canvas.drawColor(Color.parseColor("#7D000000"));
        int width = getWidth();
        int height = getHeight();

        if (this.startX < 0.0F)
        {

            // For example, a 1080 px wide view with maskWidth 480 gives startX (1080-480)/2 = 300.
            // The value is kept, so a later size change does not move the window unless setStartX
            // is given a negative value again.
            startX = (width - maskWidth) / 2.0F;
        }
        if (this.startY < 0.0F)
        {
            startY = (height - maskHeight) / 2.0F;
        }

        RectF maskRect = new RectF(this.startX, this.startY, this.startX + this.maskWidth,
                this.startY + this.maskHeight);
        Path maskBorderPath = new Path();
        maskBorderPath.addRoundRect(maskRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.drawPath(maskBorderPath, borderPaint);

        // Inset by strokeWidth on every side, so the clear leaves at least part of the border just
        // drawn. With startX 300 and strokeWidth 5, clearing starts at x 305.
        RectF clearRect = new RectF(this.startX + this.strokeWidth, this.startY + this.strokeWidth,
                this.startX + this.maskWidth - this.strokeWidth, this.startY + this.maskHeight - this.strokeWidth);
        Path clearPath = new Path();
        clearPath.addRoundRect(clearRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.drawPath(clearPath, this.clearPaint);

        Calendar calendar = Calendar.getInstance();
        String strDate = this.dateFormat.format(new Date(calendar.getTimeInMillis()));
        String strTime = this.timeFormat.format(new Date(calendar.getTimeInMillis()));
        // get(7) is DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so the index runs
        // from 0 to 6.
        String strWeek = this.weekNames[(calendar.get(7) - 1)];

        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(this.timeTextSize);
        // The baseline sits textOffsetY above the window's bottom edge, and the text starts
        // textOffsetX in from its left. With startX 300, the text starts at x 330.
        canvas.drawText(strTime, this.textOffsetX + this.startX, this.startY + this.maskHeight - this.textOffsetY, this.textPaint);

        Rect bounds = new Rect();
        // Measured while the paint still has the time size, so timeHeight matches the time text as
        // drawn.
        this.textPaint.getTextBounds(strTime, 0, strTime.length(), bounds);
        int timeHeight = bounds.height();

        this.textPaint.setTextSize(this.dateTextSize);

        bounds = new Rect();
        this.textPaint.getTextBounds(strDate, 0, strDate.length(), bounds);
        // Measured at the date size, which the weekday also uses, so the weekday starts right
        // after the date's width plus the gap.
        int dateWidth = bounds.width();
        // The date sits above the time by the time's text height plus 45 px. With startY 0,
        // maskHeight 480 and timeHeight 15, its baseline is 480-50-15-45 = 370. The weekday follows
        // the date after a 30 px gap.
        canvas.drawText(strDate, this.textOffsetX + this.startX, this.startY + this.maskHeight - this.textOffsetY - timeHeight - 45, this.textPaint);
        canvas.drawText(strWeek, this.textOffsetX + this.startX + dateWidth + 30f, this.startY + this.maskHeight - this.textOffsetY - timeHeight - 45, this.textPaint);
    }

    /**
     * None of the setters request a redraw, so new values appear on the next onDraw.
     */
    public void setMaskHeight(float maskHeight)
    {
        this.maskHeight = maskHeight;
    }

    public void setMaskWidth(float maskWidth)
    {
        this.maskWidth = maskWidth;
    }

    public void setStartX(float startX)
    {
        this.startX = startX;
    }

    public void setStartY(float startY)
    {
        this.startY = startY;
    }

    /**
     * Reads the same attributes as the two-argument constructor, but also passes the default style
     * attribute.
     */
    public CropMaskView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropMaskView, defStyleAttr, 0);
        try {

            maskWidth = a.getDimension(3, 480);
            maskHeight = a.getDimension(2, 480);
            dateTextSize = a.getDimension(0, dateTextSize);
            timeTextSize = a.getDimension(4, timeTextSize);
            textColor = a.getColor(1, Color.WHITE);
            Log.i("CropMaskView","dateTextSize:"+dateTextSize +" timeTextSize:"+timeTextSize);
        } finally {
            a.recycle();
        }
        initPaints();
        Log.i("CropMaskView","CropMaskView 3");
    }
}
