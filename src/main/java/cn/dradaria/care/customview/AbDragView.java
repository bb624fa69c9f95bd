/*
 * Maps gesture callbacks onto two hooks, onDrag for scrolls and onSingleTap for taps, and leaves
 * show-press, long-press and fling unused. Nothing here creates a GestureDetector, so these
 * callbacks run only when a detector built with this view as its listener is fed touch events.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout that turns its gestures into drags and single taps for the subclass.
 */
public abstract class AbDragView extends FrameLayout implements GestureDetector.OnGestureListener {

    public AbDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    abstract void onDrag(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    abstract void onSingleTap(MotionEvent e);

    @Override
    public boolean onDown(MotionEvent e) {
        // A drag is only reported when the press is consumed.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        onSingleTap(e);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX and distanceY are the change since the previous scroll, old minus new
        // position: moving a finger from x 100 to 90 gives distanceX 10.
        onDrag(e1, e2, distanceX, distanceY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
