/*
 * Exposes a few View operations, namely redraw, size, visible rect, touch dispatch and parent, so
 * code can drive a view through this interface.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewParent;

public interface ViewProxy {
    void postInvalidate();

    int getWidth();

    int getHeight();

    boolean getGlobalVisibleRect(Rect rc);

    boolean dispatchTouchEvent(MotionEvent ev);

    ViewParent getParent();
}
