/*
 * Reports taps on any of the four compound drawables of an edit field to a registered listener. On
 * each ACTION_DOWN, and only when a listener is set, the touch handler copies the current compound
 * drawables into fields. It then runs four hit tests that rebuild each icon's rectangle from
 * padding, view size and the drawable's intrinsic size, and each test that matches fires its
 * callback. Touches are always forwarded to the normal edit-text handling afterwards.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class DrawableEditText extends AppCompatEditText {

  /**
   * While this is null no hit testing is done at all.
   */
  private OnDrawableClickListener listener;

  /**
   * Refreshed from getCompoundDrawables on every press; a null slot makes its hit test return
   * false.
   */
  Drawable leftDrawable;// 左侧的drawable
  Drawable rightDrawable;// 右侧的drawable
  Drawable topDrawable;
  Drawable bottomDrawable;

  public DrawableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Callbacks fire on press down rather than release, and several can fire for one touch if the
   * rectangles overlap.
   */
  public interface OnDrawableClickListener {
    public void onLeftClick();

    public void onTopClick();

    public void onBottomClick();

    public void onRightClick();
  }

  /**
   * The top icon is centred horizontally between the compound paddings and sits just below the top
   * padding. Example: width 200, compound left 10, compound right 30 and an icon 20 wide and 16
   * high with top padding 8 give centre x (170-10)*0.5+10=90, so the box spans x 80..100 and y
   * 8..24.
   */
  private boolean hitTopDrawable(MotionEvent event) {
    if(topDrawable == null) {
      return false;
    }

    // 获取显示的drawable 的高度与宽度
    int drawableHeight = topDrawable.getIntrinsicHeight();
    int drawableWidth = topDrawable.getIntrinsicWidth();

    // drawable水平方向居中
    // 左侧内边距
    int left = getCompoundPaddingLeft();

    // 绘制区域居中
    // 此处为去除padding后图片的绘制右侧位置，为计算图片居中位置。
    int measuredWidth = getWidth() - getCompoundPaddingRight();

    // 这个是图标放置的初始位置，图标居中放置
    double xPosition = (measuredWidth - left) * 0.5 + left;

    // 图标框的左上角为起点
    int eventX = (int) event.getX();
    int eventY = (int) event.getY();

    //图标范围
    Rect bounds = new Rect((int) (xPosition - drawableWidth * 0.5), getPaddingTop(), (int) (xPosition + drawableWidth * 0.5),
        getPaddingTop() + drawableHeight);

    // 判断点击坐标是否在图标区域内
    return bounds.contains(eventX, eventY);
  }

  /**
   * Uses the same horizontal centring as the top icon, but the box ends at the bottom padding edge
   * and extends upward by the intrinsic height.
   */
  private boolean hitBottomDrawable(MotionEvent event) {
    if(bottomDrawable == null) {
      return false;
    }

    // 获取显示的drawable 的高度与宽度
    int drawableHeight = bottomDrawable.getIntrinsicHeight();
    int drawableWidth = bottomDrawable.getIntrinsicWidth();

    // drawable水平方向居中
    // 左侧内边距
    int left = getCompoundPaddingLeft();

    // 绘制区域居中
    // 此处为去除padding后图片的绘制右侧位置，为计算图片居中位置。
    int measuredWidth = getWidth() - getCompoundPaddingRight();

    // 这个是图标放置的初始位置，图标居中放置
    double xPosition = (measuredWidth - left) * 0.5 + left;

    // 图标框的左上角为起点
    int eventX = (int) event.getX();
    int eventY = (int) event.getY();

    //图标范围
    Rect bounds = new Rect((int) (xPosition - drawableWidth * 0.5), getHeight() - getPaddingBottom() - drawableHeight, (int) (xPosition + drawableWidth * 0.5),
        getHeight() - getPaddingBottom());

    // 判断点击坐标是否在图标区域内
    return bounds.contains(eventX, eventY);
  }

  /**
   * The left icon is centred vertically between the compound top and bottom paddings and starts at
   * the plain left padding. Example: height 100, compound top and bottom 10 and an icon 24 high
   * give centre y 50, so the box spans y 38..62.
   */
  private boolean hitLeftDrawable(MotionEvent event) {
    if(leftDrawable == null) {
      return false;
    }

    // 获取显示的drawable 的高度与宽度
    int drawableHeight = leftDrawable.getIntrinsicHeight();
    int drawableWidth = leftDrawable.getIntrinsicWidth();

    // drawable竖直方向居中
    int top = getCompoundPaddingTop();

    // 绘制区域居中
    // 此处为去除padding后图片的绘制底部位置，为计算图片居中位置。
    int measuredHeight = getHeight() - getCompoundPaddingBottom();
    // 这个是图标放置的初始位置，图标居中放置
    double yposition = (measuredHeight - top) * 0.5 + top;

    // 图标框的左上角为起点
    int eventX = (int) event.getX();
    int eventY = (int) event.getY();

    //图标范围
    Rect bounds = new Rect(getPaddingLeft(), (int) (yposition - drawableHeight * 0.5), getPaddingLeft() + drawableWidth,
        (int) (yposition + drawableHeight * 0.5));

    // 判断点击坐标是否在图标区域内
    return bounds.contains(eventX, eventY);
  }

  /**
   * Mirrors the left test, with the box ending at the width minus the right padding.
   */
  private boolean hitRightDrawable(MotionEvent event) {
    if(rightDrawable == null) {
      return false;
    }

    // 获取显示的drawable 的高度与宽度
    int drawableHeight = rightDrawable.getIntrinsicHeight();
    int drawableWidth = rightDrawable.getIntrinsicWidth();

    // drawable竖直方向居中
    int top = getCompoundPaddingTop();

    // 绘制区域居中
    // 此处为去除padding后图片的绘制底部位置，为计算图片居中位置。
    int measuredHeight = getHeight() - getCompoundPaddingBottom();

    // 这个是图标放置的初始位置，图标居中放置
    double yposition = (measuredHeight - top) * 0.5 + top;

    // 图标框的左上角为起点
    int eventX = (int) event.getX();
    int eventY = (int) event.getY();

    //图标范围
    Rect bounds = new Rect(getWidth() - getPaddingRight() - drawableWidth, (int) (yposition - drawableHeight * 0.5), getWidth() - getPaddingRight(),
        (int) (yposition + drawableHeight * 0.5));

    // 判断点击坐标是否在图标区域内
    boolean isClick = bounds.contains(eventX, eventY);
    return isClick;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      if(listener != null) {
        // Read at press time so that icons changed after construction are still hit-tested.
        leftDrawable = getCompoundDrawables()[0];
        topDrawable =  getCompoundDrawables()[1];
        rightDrawable = getCompoundDrawables()[2];
        bottomDrawable =  getCompoundDrawables()[3];

        // The checks are independent rather than else-if, so overlapping boxes can fire more than
        // one callback.
        if (hitLeftDrawable(event)) {
          listener.onLeftClick();
        }
        if (hitTopDrawable(event)) {
          listener.onTopClick();
        }

        if (hitRightDrawable(event)) {
          listener.onRightClick();
        }

        if (hitBottomDrawable(event)) {
          listener.onBottomClick();
        }
      }
    }
    // The result comes from the base class, so a drawable tap does not stop focus or cursor
    // handling.
    return super.onTouchEvent(event);
  }

  /**
   * Passing null turns off drawable hit testing.
   */
  public void setOnDrawableClickListener(OnDrawableClickListener listener) {
    this.listener = listener;
  }
}
