package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers of one colour between the cells of a grid list: each cell is followed by a divider of
 * the given width on its right and below it.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int width;
    private final Paint paint = new Paint();

    public GridItemDecoration(Context context, int colorRes, int width) {
        this.width = width;
        paint.setColor(context.getColor(colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            c.drawRect(v.getRight(), v.getTop(), v.getRight() + width, v.getBottom() + width, paint);
            c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + width, paint);
        }
    }
}
