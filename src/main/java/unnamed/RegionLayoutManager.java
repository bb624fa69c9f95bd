/*
 * Draws up to cols × rows bitmaps onto one ARGB_8888 bitmap of childWidth·cols by
 * childHeight·rows, scaling each into its own cell. A null entry leaves its cell transparent, and
 * entries beyond the grid are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Lays the images out row by row in a cols x rows grid of equal cells.
 */
public class RegionLayoutManager implements BitmapCombiner {
    @Override
    public Bitmap combine(int childWidth, int childHeight, int cols, int rows, Bitmap[] input) {
        Bitmap result = Bitmap.createBitmap(childWidth * cols, childHeight * rows, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < input.length && i < cols * rows; i++) {
            if (input[i] == null) {
                continue;
            }
            // Cells fill row by row. Example: with cols 3, i = 4 gives column 1 and row 1, so the
            // cell starts at left childWidth and top childHeight.
            int left = (i % cols) * childWidth;
            int top = (i / cols) * childHeight;
            canvas.drawBitmap(input[i], null, new Rect(left, top, left + childWidth, top + childHeight), null);
        }
        return result;
    }
}
