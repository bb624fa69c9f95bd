/*
 * Text button that paints a rounded rectangle in a border color behind its text and shifts that
 * color while pressed. The color comes from loginButtonColor and defaults to white. mix turns it
 * once into an offset kept in hash, which onTouchEvent adds on press and subtracts on release or
 * cancel.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dradaria.care.R;

import unnamed.DensityUtil;

public class LoginButton extends AppCompatTextView {

  private Paint borderPaint;
  private RectF borderRect;
  private int mBorderColor = Color.WHITE;
  private int hash = 0;

  public LoginButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray ta = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.LoginButton, defStyleAttr, 0);
    int n = ta.getIndexCount();
    for (int i = 0; i < n; i++) {
      int attr = ta.getIndex(i);
      if (attr == R.styleable.LoginButton_loginButtonColor) {
        mBorderColor = ta.getColor(attr, Color.WHITE);
      }
    }
    ta.recycle();
    initPaint();
    mix(mBorderColor);
  }

  /**
   * Derives the color offset applied while the button is pressed from the nibbles of the given color.
   */
  private void mix(int c) {
    // Because c is shifted with >>>, even a negative color reaches 0 within eight steps. Each
    // nibble other than 0xF sets the low bit of the newly shifted hash. For white every nibble is
    // F, so hash stays 0 and pressing leaves the color as it was.
    while (c != 0) {
      hash <<= 4;
      if (((c & 0xF) ^ 0xF) != 0) {
        hash = hash + 1;
      }
      c >>>= 4;
    }
    // Keeps the low 12 bits moved up within 24 bits and ORs in the top 12 bits moved down. For
    // hash 0x111100 this gives 0x100000 | 0x1 = 0x100001.
    hash = (hash << 12 & 0xFFFFFF) | (hash >>> (32 - 12));
  }

  private void initPaint() {
    borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    borderRect = new RectF();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float radius = DensityUtil.dp2px(getContext(), 10);
    borderRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
    borderPaint.setColor(mBorderColor);
    canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
    // The rectangle is drawn first so that the text from super.onDraw lands on top of it.
    super.onDraw(canvas);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mBorderColor += hash;
        invalidate();
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        mBorderColor -= hash;
        invalidate();
        break;
    }
    return super.onTouchEvent(event);
  }
}
