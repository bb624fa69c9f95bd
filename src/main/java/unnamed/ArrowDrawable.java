/*
 * Draws a filled arrow pointing down, sized to the drawable's bounds and painted with the paint
 * inherited from the parent class. The outline is rebuilt only when the width or height of the
 * bounds changes, so repeated draws at the same size reuse the cached path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends ColorPaintDrawable {
    private Path path = new Path();
    private int lastWidth = 0;
    private int lastHeight = 0;

    @Override
    public void draw(Canvas canvas) {
        final Rect rect = getBounds();
        int w = rect.width();
        int h = rect.height();

        // lastWidth and lastHeight start at 0, so the first draw with non-empty bounds builds the
        // path, while zero-size bounds leave it empty.
        if (lastWidth != w || lastHeight != h) {
            // Shaft width and head-edge thickness grow with the width, and integer division
            // truncates: a bound 225 wide gives bW = 30, and one 450 wide gives 60.
            int bW = 30*w/225;

            path.reset();
            // 原点为左上角
            path.moveTo(w / 2, h);
            path.lineTo(0, h / 2);
            // The inner head corner is offset by bW·sin45° on both axes, which is about 21 px for
            // a bW of 30.
            path.lineTo((float)(bW*Math.sin(Math.PI/4)), h/2-(float)(bW*Math.sin(Math.PI/4)));
            path.lineTo(w / 2 - bW/2, h-(float)(bW/Math.sin(Math.PI/4))-bW/2);
            path.lineTo(w / 2 - bW/2, 0);
            path.lineTo(w / 2 + bW/2, 0);
            path.lineTo(w / 2 + bW/2, h-(float)(bW/Math.sin(Math.PI/4))-bW/2);
            path.lineTo(w-(float)(bW*Math.sin(Math.PI/4)), h/2-(float)(bW*Math.sin(Math.PI/4)));
            path.lineTo(w, h / 2);
            path.close();

            lastWidth = w;
            lastHeight = h;
        }
        canvas.drawPath(path, paint);
    }
}
