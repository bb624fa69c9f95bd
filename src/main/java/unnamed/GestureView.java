package unnamed;

import android.view.View;

/**
 * A view that callers can move, rotate, scale and reset, and that reports gestures to a listener
 * they set.
 */
public interface GestureView {
    View getView();

    void move(float f, float f2);

    void reset();

    void rotateBy(float f, float f2, float f3);

    void scaleBy(float f, float f2, float f3);

    void setOnGestureListener(GestureListener listener);
}
