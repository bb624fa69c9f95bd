package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cells of a grid list: half the spacing on every side of each cell, so two
 * neighbouring cells are one spacing apart, and rows after the first columns get the full spacing
 * above them.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridItemDecoration(Context context, int spacingRes, int spanCount) {
        this.spacing = context.getResources().getDimensionPixelSize(spacingRes);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = spacing / 2;
        int position = parent.getChildAdapterPosition(view);
        outRect.set(half, position >= 0 && position < spanCount ? 0 : half, half, half);
    }
}
