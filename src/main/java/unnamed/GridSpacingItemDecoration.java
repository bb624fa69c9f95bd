/*
 * Pads every cell on all four sides and fills the list's whole area with one colour beneath the
 * cells, so the padding shows as coloured gaps between them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the given width (dp) around grid cells, filled with the given colour.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final Paint paint = new Paint();

    public GridSpacingItemDecoration(Context context, int colorRes, int spacingDp) {
        this.spacing = ScreenUtil.dp2px(context, spacingDp);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Half the spacing goes on each side, so neighbours are a full spacing apart while the
        // outer edges get half; integer halving drops an odd pixel, e.g. 25 px gives 12 per side
        // and 24 between cells.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        canvas.drawRect(0, 0, parent.getWidth(), parent.getHeight(), paint);
    }
}
