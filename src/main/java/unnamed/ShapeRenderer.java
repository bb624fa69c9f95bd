/*
 * Turns bounds into a measured value through BoundsSize, then hands it to drawValue.
 */
package unnamed;

import android.graphics.RectF;

public class ShapeRenderer {
    public void drawRect(ShapeEdge edge, float width, float left, RectF bounds, BoundsSize size) {
        drawValue(edge, width, left, size.measure(bounds));
    }

    public void drawValue(ShapeEdge edge, float width, float left, float leftInterpolation) {
        throw null;
    }
}
