/*
 * Adds dividers to a RecyclerView list. getItemOffsets reserves dividerHeight pixels below each
 * row, or to its right in a horizontal list, and onDraw paints that space in the paint's colour
 * unless the colour is transparent. Both methods ask hasDivider for each row, so they agree on
 * which rows get a divider. Heights are given in dp and converted to pixels when set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between list rows: a gap of the given height (dp) or a coloured line, vertical lists
 * by default; the last row gets one only when asked.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint();
    private final int orientation;
    private int dividerHeight;
    private boolean showLastDivider;

    public ListDividerDecoration(Context context, int heightDp) {
        // The gap constructor uses a transparent paint, so onDraw draws nothing and only the empty
        // space remains.
        this(context, Color.TRANSPARENT, LinearLayoutManager.VERTICAL);
        setDividerHeight(heightDp);
    }

    public ListDividerDecoration(Context context, int color, int orientation) {
        this.context = context;
        this.orientation = orientation;
        // The height defaults to 1 dp until setDividerHeight is called.
        this.dividerHeight = ScreenUtil.dp2px(context, 1);
        paint.setColor(color);
    }

    public void setDividerHeight(int heightDp) {
        this.dividerHeight = ScreenUtil.dp2px(context, heightDp);
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 get a divider and position 4 gets none unless
        // showLastDivider is set. A row with no adapter position (-1), or a list with no adapter,
        // also gets a divider.
        return showLastDivider || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A transparent colour means gaps only, so the drawing loop is skipped.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The rectangle fills the offset reserved in getItemOffsets, from the row's bottom
                // edge down by dividerHeight.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
