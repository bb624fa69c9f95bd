/*
 * Contract for a swipeable list item. Callers forward touch events, query open and dragging state,
 * bind it to an ItemHolder with two views, set offsets and a front view ID, and register a
 * SwipeListener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface SwipeItem {
    boolean isOpen();

    void setEnabled(boolean enabled);

    boolean isDragging();

    View getFrontView();

    void bindItem(ItemHolder holder, View view, View view2);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int i);

    void onTouchEvent(MotionEvent event);

    void setListener(SwipeListener listener);

    void setOffsets(int left, int right, int frontViewId);

    View getView();
}
