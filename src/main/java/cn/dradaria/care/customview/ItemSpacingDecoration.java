/*
 * Converts a dp spacing to pixels once, then gives every item that same inset on all four sides.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space (in dp) around each item of a list.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemSpacingDecoration(Context context, int spaceDp) {
        // Rounds dp times screen density; for example, 8dp at density 2.75 gives 22px.
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
