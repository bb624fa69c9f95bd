/*
 * Draggable layout that hands each touch to a GestureDetector, with this view passed in as its
 * listener. The onDrag and onSingleTap hooks from AbDragView move the view by laying it out again,
 * and forward single taps to an optional listener.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyDragFrameLayout extends AbDragView {

  private GestureDetector gestureDetector;
  private OnSingleClickListener clickListener;

  public MyDragFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    //new一个手势对象，第二个参数是手势监听器
    gestureDetector = new GestureDetector(context, this);
  }

  public MyDragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    //new一个手势对象，第二个参数是手势监听器
    gestureDetector = new GestureDetector(context, this);
  }

  @Override
  void onDrag(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    //修改view的整体位置,view自动滑向手机滑动的那个点的位置
    float disX = e2.getX() - e1.getX();
    float disY = e2.getY() - e1.getY();
    int l = (int) (getLeft() + disX);
    int r = (int) (getRight() + disX);
    int t = (int) (getTop() + disY);
    int b = (int) (getBottom() + disY);
    layout(l, t, r, b);
    Log.d("MyDragView", "移动后的控件位置：left :" + l + " right:" + r + "  top:" + t + "  bottom:" + b);
  }

  @Override
  void onSingleTap(MotionEvent e1) {
    if (null != clickListener) {
      clickListener.onSingleClick();
    }
  }

  /**
   * 交给手势监听器处理
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The detector's result decides whether the view reports the event as consumed.
    return gestureDetector.onTouchEvent(event);
  }

  public void setOnSigleClick(OnSingleClickListener listener) {
    this.clickListener = listener;
  }

  public interface OnSingleClickListener {

    void onSingleClick();
  }
}
