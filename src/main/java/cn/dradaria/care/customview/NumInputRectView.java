/*
 * Numeric entry field drawn as a row of numberLength boxes, each showing one typed digit or a dot.
 * Attributes and setters fill the appearance fields. onSizeChanged builds the outer and inner
 * rectangles from the measured size, and onDraw uses them, so drawing must follow a size change.
 * onTextChanged keeps filledCount equal to the text length, trims overlong input and reports a
 * full row to the listener; onDraw then paints only the first filledCount slots.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.text.Selection;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.dradaria.care.R;

import unnamed.DensityUtil;

public class NumInputRectView extends AppCompatEditText {

  private int numberLength = 6;
  private int borderWidth = 5;
  private int borderRadius = 6;
  private int borderColor = 0xFF333333;
  /**
   * Also used as the dot radius in onDraw, besides being the stroke width of the dot paint.
   */
  private int circleStrokeWidth = 12;
  private int defaultSplitLineWidth = 5;
  private boolean showText = true;
  private float numberSize = 0;
  private int numberColor = 0xFF000000;
  private RectF borderRect;
  private int viewHeight;
  private int viewWidth;
  private Paint borderPaint;
  private int filledCount = 0;
  /**
   * Holds the text from the last time the row was filled; it is not updated on later partial
   * edits.
   */
  private String originText;
  private Paint numberPaint;
  private RectF innerRect;
  private NumInputRectView.OnInputListener inputListener;

  public NumInputRectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumInputRectView);
    numberLength = a.getInt(R.styleable.NumInputRectView_nir_numberLength, numberLength);
    borderWidth = a.getDimensionPixelSize(R.styleable.NumInputRectView_nir_borderWidth, borderWidth);
    borderRadius = a.getDimensionPixelSize(R.styleable.NumInputRectView_nir_borderRadius, borderRadius);
    borderColor = a.getColor(R.styleable.NumInputRectView_nir_borderColor, borderColor);
    circleStrokeWidth = a.getDimensionPixelSize(R.styleable.NumInputRectView_nir_circleStrokeWidth, circleStrokeWidth);
    showText = a.getBoolean(R.styleable.NumInputRectView_nir_showText, showText);
    // The default passes through an int cast, so a stored 0 stays 0 and triggers the text-size
    // fallback in initViews.
    numberSize = a.getDimensionPixelSize(R.styleable.NumInputRectView_nir_numberSize, (int) numberSize);
    numberColor = a.getColor(R.styleable.NumInputRectView_nir_numberColor, numberColor);
    a.recycle();
    initViews();
  }

  public NumInputRectView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private int measureTextHeight(CharSequence text, float textSize) {
    // Leaves numberPaint at textSize, which is the size later used by drawText in onDraw. The
    // result is the height of the glyph bounds, not the font's line height.
    numberPaint.setTextSize(textSize);
    Rect rect = new Rect();
    numberPaint.getTextBounds(text.toString(), 0, text.length(), rect);
    return rect.height();
  }

  private void initViews() {
    setCursorVisible(false);
    setInputType(InputType.TYPE_CLASS_NUMBER);
    setBackgroundColor(Color.TRANSPARENT);
    // With no size attribute, the current text size in pixels becomes numberSize. This runs before
    // numberPaint is built, so the text paint picks up the resolved size.
    if (numberSize == 0) {
      setNumberSize((int) getTextSize());
    } else {
      setTextSize(DensityUtil.px2sp(getContext(), getNumberSize()));
    }
    setPadding(0, 0, 0, 0);
    borderPaint = new Paint();
    borderPaint.setAntiAlias(true);
    borderPaint.setColor(borderColor);
    borderPaint.setStrokeWidth(borderWidth);
    // FILL makes drawRoundRect paint solid blocks, which is how onDraw builds the border from two
    // stacked rectangles.
    borderPaint.setStyle(Paint.Style.FILL);
    if (!showText) {
      numberPaint = new Paint();
      numberPaint.setAntiAlias(true);
      numberPaint.setColor(numberColor);
      numberPaint.setStrokeWidth(circleStrokeWidth);
    } else {
      numberPaint = new Paint();
      numberPaint.setAntiAlias(true);
      numberPaint.setColor(numberColor);
      numberPaint.setTextSize(numberSize);
    }
  }

  public void notifyInputComplete(CharSequence s) {
    // A null sequence is ignored and leaves originText and the listener untouched.
    if (null != s) {
      originText = s.toString();
      if (null != inputListener) {
        inputListener.onInput(s.toString());
      }
    }
  }

  public int getBorderColor() {
    return borderColor;
  }

  public float getBorderRadius() {
    return borderRadius;
  }

  public float getBorderWidth() {
    return borderWidth;
  }

  public float getCircleStrokeWidth() {
    return circleStrokeWidth;
  }

  public int getDefaultSplitLineWidth() {
    return defaultSplitLineWidth;
  }

  public int getMaxPasswordLength() {
    return numberLength;
  }

  public int getNumberColor() {
    return numberColor;
  }

  public int getNumberLength() {
    return numberLength;
  }

  public float getNumberSize() {
    return numberSize;
  }

  public String getOriginText() {
    return originText;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    borderPaint.setColor(borderColor);
    // A white block inset by borderWidth covers the outer block in borderColor, leaving a ring
    // borderWidth wide. The stroke width is then switched to the divider width and stays that way
    // after drawing.
    canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);
    borderPaint.setColor(Color.WHITE);
    canvas.drawRoundRect(innerRect, borderRadius, borderRadius, borderPaint);
    borderPaint.setColor(borderColor);
    borderPaint.setStrokeWidth(defaultSplitLineWidth);
    for (int i = 1; i < numberLength; i++) {
      // Dividers sit at viewWidth * i / numberLength in integer math, so width 600 and length 6
      // give lines at 100, 200, 300, 400 and 500.
      canvas.drawLine((float) (viewWidth * i / numberLength), 0, (float) (viewWidth * i / numberLength),
          viewHeight, borderPaint);
    }
    float startY = viewHeight / 2;
    // Both centres use integer division before the float assignment. For width 600 and length 6,
    // startX is 50 and slot i is centred at 100 * i + 50.
    float startX = viewWidth / numberLength / 2;
    int num;
    if (!showText) {
      for (int i = 0; i < filledCount; i++) {
        num = viewWidth / numberLength * i + (int) startX;
        canvas.drawCircle((float) num, startY, circleStrokeWidth, numberPaint);
      }
    } else {
      char[] letters = getText().toString().toCharArray();
      for (int i = 0; i < filledCount; i++) {
        num = measureTextHeight("" + letters[i], getNumberSize());
        float mPasswordX = viewWidth / numberLength * i + startX;
        // The digit is moved left and down by half its measured height, and that same height
        // serves for both offsets.
        canvas.drawText("" + letters[i],mPasswordX - num / 2, startY + num / 2, numberPaint);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // When a spec's mode equals that constant, the size must hold the height of "0" plus
    // borderWidth. For example, a 30 px digit with border 5 throws if the size given is 32.
    if (MeasureSpec.getMode(heightMeasureSpec) == 1073741824 &&
        measureTextHeight("0", getNumberSize()) + borderWidth > MeasureSpec.getSize(heightMeasureSpec)) {
      throw new IllegalArgumentException("text height more than the layout_height");
    } else if (MeasureSpec.getMode(widthMeasureSpec) == 1073741824 &&
        measureTextHeight("0", getNumberSize()) + borderWidth > MeasureSpec.getSize(widthMeasureSpec)) {
      throw new IllegalArgumentException("text width more than the box width");
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Reads the measured size rather than w and h; the inner rectangle is the outer one shrunk by
    // borderWidth on each side.
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
    borderRect = new RectF(0.0F, 0.0F, (float) viewWidth, (float) viewHeight);
    innerRect = new RectF(borderRect.left + borderWidth, borderRect.top + borderWidth,
        borderRect.right - borderWidth, borderRect.bottom - borderWidth);
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    filledCount = text.length();
    if (filledCount == numberLength) {
      notifyInputComplete(text);
    }
    if (filledCount > numberLength) {
      // Overlong text is cut back with setText, which re-enters this method. Pasting 8 digits into
      // a 6-box row sets filledCount to 8; the nested call resets it to 6 and fires the listener,
      // and the outer call then places the selection at 6.
      setText(text.subSequence(0, numberLength));
    } else {
      invalidate();
    }
    // Keeps the hidden cursor at the end, so the next digit is appended.
    Selection.setSelection(getText(), filledCount);
  }

  public void setBorderColor(int borderColor) {
    this.borderColor = borderColor;
    borderPaint.setColor(borderColor);
    // postInvalidate lets these setters be called from a thread other than the UI thread.
    postInvalidate();
  }

  public void setBorderRadius(int borderRadius) {
    this.borderRadius = borderRadius;
    postInvalidate();
  }

  public void setBorderWidth(int borderWidth) {
    this.borderWidth = borderWidth;
    borderPaint.setStrokeWidth(borderWidth);
    postInvalidate();
  }

  public void setCircleStrokeWidth(int circleStrokeWidth) {
    this.circleStrokeWidth = circleStrokeWidth;
    numberPaint.setStrokeWidth(circleStrokeWidth);
    postInvalidate();
  }

  public void setDefaultSplitLineWidth(int defaultSplitLineWidth) {
    this.defaultSplitLineWidth = defaultSplitLineWidth;
  }

  public void setNumberColor(int passwordColor) {
    numberColor = passwordColor;
    numberPaint.setColor(passwordColor);
    postInvalidate();
  }

  /**
   * Drawing uses the new length on the next frame, and trimming applies it on the next text
   * change.
   */
  public void setNumberLength(int numberLength) {
    this.numberLength = numberLength;
    postInvalidate();
  }

  public void setNumberSize(float numberSize) {
    this.numberSize = numberSize;
  }

  public void setOnInputListener(OnInputListener listener) {
    inputListener = listener;
  }

  public void setVisible(boolean isShowText) {
    // Only switches which branch onDraw takes on its next pass; nothing is redrawn here.
    showText = isShowText;
  }

  public interface OnInputListener {

    void onInput(String text);
  }
}
