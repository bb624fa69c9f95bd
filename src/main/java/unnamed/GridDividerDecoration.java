/*
 * Draws grid dividers for RecyclerView items in a three-column layout. getItemOffsets reserves
 * dividerSize to the right of and below every item. onDraw paints into those gaps, first drawing
 * horizontal strips under items in full rows, then vertical strips to the right of items.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint dividerPaint = new Paint();
    private final int dividerSize;

    public GridDividerDecoration(Context context, int dividerColorRes, int dividerSize) {
        dividerPaint.setColor(ContextCompat.getColor(context, dividerColorRes));
        this.dividerSize = dividerSize;
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
             outRect.right = dividerSize;
             outRect.bottom = dividerSize;
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // The column count is fixed at 3 here and does not depend on the layout manager.
        final int spanCount = 3;
        Log.d("verticalLine","HorizopntalLine:"+childCount);
        // Only attached children are counted. With 7 of them, max is 2, so strips go under the
        // first 6 and the last, partial row gets none.
        int max = childCount / spanCount;
        int remain = childCount % spanCount;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Adding dividerSize to the right end lets the strip also fill the corner where it
            // meets the vertical divider.
            final int right = child.getRight() + dividerSize + params.rightMargin;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (i < max * spanCount) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
                Log.d("verticalLine","HorizopntalLine:"+childCount);
            }
        }
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        Log.d("verticalLine","verticalLine:"+childCount);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if( (i+1) < 3){
                canvas.drawRect(left, top, right, bottom, dividerPaint);
                continue;
            }
            // Java evaluates 1 / 3 first, giving 0, so this test is i != 0 and holds for every
            // child that reaches it. Together with the branch above, every child gets a right-hand
            // strip.
            if(i+1 / 3 !=0){
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
