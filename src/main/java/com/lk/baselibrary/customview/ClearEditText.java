/*
 * Shows a clear icon at the right end of the edit field while the field has focus and holds text,
 * and empties the text when a touch is released over that icon. The constructor takes the existing
 * right compound drawable, or a fallback drawable, as the icon and then registers the view as its
 * own focus and text listener. The focus and text callbacks show or hide the icon by writing the
 * right drawable slot, and the touch handler only clears when that slot is filled.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import cn.dradaria.care.R;

/**
 * 清空文本框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

  private Drawable clearIcon;
  /**
   * Mirrors the last focus callback so that onTextChanged only shows the icon while the field is
   * focused.
   */
  private boolean hasFocus;

  public ClearEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {

    // Index 2 is the right entry of the left, top, right, bottom compound drawables array.
    clearIcon = getCompoundDrawables()[2];
    if(clearIcon == null) {
      clearIcon = getResources().getDrawable(R.drawable.icon);
    }
    // setCompoundDrawables draws drawables at their own bounds, so the icon needs explicit bounds
    // here; it becomes a 25 by 25 pixel square.
    clearIcon.setBounds(0, 0, 25, 25);
    // Starts hidden, so the icon appears only once the field gains focus with non-empty text.
    setClearIconVisible(false);
    setOnFocusChangeListener(this);
    addTextChangedListener(this);
  }

  @Override public void onFocusChange(View view, boolean focused) {
    this.hasFocus = focused;
    if(focused) {
      setClearIconVisible(getText().length() > 0);
    } else {
      setClearIconVisible(false);
    }
  }

  @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    if(hasFocus) {
      setClearIconVisible(charSequence.length() > 0);
    }
  }

  @Override public void afterTextChanged(Editable editable) {

  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_UP) {
      if(getCompoundDrawables()[2] != null) {
        // The hit area is the horizontal band between the total right padding, which includes the
        // icon, and the plain right padding; vertical position is ignored. Example: width 300,
        // total right padding 45 and right padding 10 accept x between 255 and 290.
        boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
        if(touchable) {
          this.setText("");
        }
      }
    }
    // The event is always passed on, so normal cursor and focus handling still runs after
    // clearing.
    return super.onTouchEvent(event);
  }

  /**
   * Rebuilds the compound drawables while keeping the other three slots, and passing false puts
   * null in the right slot to remove the icon.
   */
  protected void setClearIconVisible(boolean visible) {
    Drawable drawableRight = visible ? clearIcon : null;
    setCompoundDrawables(getCompoundDrawables()[0],
        getCompoundDrawables()[1],
        drawableRight,
        getCompoundDrawables()[3]);
  }
}
