/*
 * ViewPager whose swipe paging can be switched off: while the flag is false, it skips both touch
 * interception and touch handling.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 支持防止页面滑动
 */
public class MyViewPager extends ViewPager {

  /**
   * Starts false, so paging stays off until setScanScroll(true) is called.
   */
  private boolean scanScroll = false;


  public MyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (scanScroll) {
      return super.onInterceptTouchEvent(ev);
    } else {
      // Returning false here and in onTouchEvent lets touches pass to the pages and keeps the
      // pager from swiping.
      return false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (scanScroll) {
      return super.onTouchEvent(ev);
    } else {
      return false;
    }
  }

  /**
   * true 可以滑动 false 禁止滑动
   */
  public void setScanScroll(boolean scanScroll) {
    this.scanScroll = scanScroll;
  }
}
