/*
 * Draws a custom button as a filled rounded rectangle with centred text, and switches its fill
 * between a normal and a pressed colour as touches go down and up. Layout attributes or the
 * chained setters set the text, text size, colours and corner radius. When a dimension is not
 * exact, onMeasure sizes the view from the text bounds plus padding. onDraw paints the background
 * and then the text with one shared Paint. The setters only store values, so callers use refresh
 * or refreshBackground afterwards to redraw.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

/**
 *  圆角按纽
 */
public class FilletButton extends View {
  // 文本
  private String text;
  // 文本大小
  private float textSize;
  /**
   * These are ARGB values, and layout attributes can replace them.
   */
  private int textColor = 0xffffffff; //默认颜色为白色
  // 背景颜色
  private int normalColor = 0xffffff00; //默认颜色为黄色 //将设置为背景色.
  private int pressedColor; // 按下后的颜色
  /**
   * This is the colour actually painted. It stays this grey unless the normal colour attribute or
   * setColors assigns it, and touches swap it between the pressed and normal colours.
   */
  private int backgroundColor = 0xff888888;

  // 背景圆角半径，设置为0时将会是一个半圆
  private float radius = 0;

  private Paint paint;
  private Rect textBounds;
  private final Context context;
  private RectF bounds;

  public FilletButton(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public FilletButton(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    new CountDownTimer(500, 100) {
      @Override
      public void onTick(long millisUntilFinished) {
        setClickable(false);
        Logs.debug("FillButton 按钮关闭倒计时：" +millisUntilFinished);
      }

      @Override
      public void onFinish() {
        Logs.debug("FillButton 按钮关闭结束");
        setClickable(true);
      }
    };
    this.context = context;
    TypedArray typedArray = context.getTheme()
        .obtainStyledAttributes(attributeSet, R.styleable.FilletButton, defStyle, 0);
    // Only attributes actually set in the layout are visited, so absent ones keep the field
    // initialisers above.
    for (int x = 0; x < typedArray.getIndexCount(); x++) {
      int attrIndex = typedArray.getIndex(x);
      if (attrIndex == R.styleable.FilletButton_fb_textSize) {
        textSize = typedArray.getDimension(attrIndex, 20);
      } else if (attrIndex == R.styleable.FilletButton_fb_textColor) {
        textColor = typedArray.getColor(attrIndex, 0xffffffff);
      } else if(attrIndex == R.styleable.FilletButton_fb_normalColor) {
        normalColor = typedArray.getColor(attrIndex, 0xffffff00);
        // A normal colour from the layout also becomes the initial fill.
        backgroundColor = normalColor;
      } else if(attrIndex == R.styleable.FilletButton_fb_pressedColor) {
        pressedColor = typedArray.getColor(attrIndex, 0xffffff00);
      } else if(attrIndex == R.styleable.FilletButton_fb_text) {
        text = typedArray.getString(attrIndex);
      } else if(attrIndex == R.styleable.FilletButton_fb_radius) {
        radius = typedArray.getDimension(attrIndex, 0);
      }
    }
    // The styled attributes are recycled once every value has been read into fields.
    typedArray.recycle();
    init();
  }

  private void init() {
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    paint = new Paint();
    textBounds = new Rect();
    bounds = new RectF();
  }

  /**
   * 用来绘制形状的函数
   */
  private void drawBackground(Canvas canvas) {
    float radius = this.radius;
    // A zero radius gives a pill shape of half the height; for example, height 48 gives radius 24,
    // so the ends are semicircles.
    if(radius == 0) {
      radius = getHeight() / 2;
    }
    bounds.set(0, 0, getWidth(), getHeight());
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(backgroundColor);
    canvas.drawRoundRect(bounds, radius, radius, paint);
  }

  /**
   * 用来绘制文字的函数
   */
  private void drawText(Canvas canvas) {
    if(TextUtils.isEmpty(text)) {
      return;
    }
    paint.setColor(textColor);
    paint.setTextSize(textSize);
    paint.setStyle(Paint.Style.FILL);
    Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
    // Centres the text vertically, since top is negative and bottom positive. Example: height 60,
    // top -30 and bottom 8 give baseline (60-8+30)/2=41, so the glyph box spans 11..49 and is
    // centred at 30.
    int baseline = (getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
    // With CENTER alignment, the x passed to drawText is the midpoint of the text.
    paint.setTextAlign(Paint.Align.CENTER);
    // 绘制文本
    canvas.drawText(text, getWidth() / 2, baseline, paint);
  }

  /**
   * The setters only store values, so this call is what makes a change visible.
   */
  public void refresh() {
    invalidate();
  }

  public void refreshBackground() {
    refresh();
  }

  /**
   * Takes colour resource ids, not colour values, and resets the current fill to normal so the
   * change shows after a refresh.
   */
  public FilletButton setColors(int nomarlColorResource, int pressedColorResource) {
    normalColor = ContextCompat.getColor(context, nomarlColorResource);
    pressedColor = ContextCompat.getColor(context, pressedColorResource);
    backgroundColor = normalColor;
    return this;
  }

  public FilletButton setTextResource(int resId) {
    text = context.getString(resId);
    return this;
  }

  public FilletButton setText(String text) {
    this.text = text;
    return this;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawBackground(canvas);
    drawText(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
    int height = heightSpecSize;
    int width = widthSpecSize;
    // For AT_MOST or UNSPECIFIED, the width becomes the text bounds width plus left and right
    // padding.
    if (widthSpecMode != MeasureSpec.EXACTLY) {
      paint.setTextSize(textSize);
      paint.getTextBounds(text, 0, text.length(), textBounds);
      int contentWidth = textBounds.width() + getPaddingLeft() + getPaddingRight();
      width = contentWidth;
    }
    // The height likewise becomes the text bounds height plus top and bottom padding.
    if(heightSpecMode != MeasureSpec.EXACTLY) {
      paint.setTextSize(textSize);
      paint.getTextBounds(text, 0, text.length(), textBounds);
      int contentHeight = textBounds.height() + getPaddingTop() + getPaddingBottom();
      height = contentHeight;
    }
    setMeasuredDimension(width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // The pressed colour applies only when the view is enabled; release, cancel, outside and
    // secondary-pointer-up all restore the normal colour.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if(isEnabled()) {
          backgroundColor = pressedColor;
          invalidate();
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
      case MotionEvent.ACTION_POINTER_UP:
        backgroundColor = normalColor;
        invalidate();
        break;
    }
    // Delegating to View keeps its click and long-click handling.
    return super.onTouchEvent(event);
  }
}
