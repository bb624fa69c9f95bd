/*
 * Draws a grey band with a letter above each row whose letter differs from the row before it, in a
 * RecyclerView whose list is sorted by that letter. startsSection decides which rows qualify.
 * getItemOffsets reserves headerHeight pixels above those rows, and onDraw paints the band into
 * that gap, so both rely on the same test and the same height. The letter comes from letterOf,
 * applied to the same list the adapter shows, indexed by adapter position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Function;

/**
 * Draws a letter header above the first row of each section of a list sorted by letter.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final List<?> items;
    private final Function<Object, String> letterOf;
    private final int headerHeight;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(Context context, List<PushRegistration> items) {
        this(context, items, item -> ((PushRegistration) item).getRegId());
    }

    protected SectionDecoration(Context context, List<?> items, Function<Object, String> letterOf) {
        this.items = items;
        this.letterOf = letterOf;
        float density = context.getResources().getDisplayMetrics().density;
        // 24 dp in pixels: at density 2 this is 48 px, and the text size set below becomes 28 px.
        headerHeight = (int) (24 * density);
        background.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        text.setColor(Color.DKGRAY);
        text.setTextSize(14 * density);
    }

    private boolean startsSection(int position) {
        // This bound check also covers children whose adapter position is unknown, which
        // RecyclerView reports as NO_POSITION (-1); those rows get no header.
        if (position < 0 || position >= items.size()) {
            return false;
        }
        String letter = letterOf.apply(items.get(position));
        // Row 0 always starts a section. Any other row starts one when its letter is non-null and
        // differs from the previous row's letter, so letters A, A, B give headers at rows 0 and 2.
        return position == 0 || letter != null && !letter.equals(letterOf.apply(items.get(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                // The band fills the offset reserved above the child and ends at the child's top.
                // With a 48 px header, the text starts 24 px in from the left padding and its
                // baseline sits 12 px above the child.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                c.drawText(String.valueOf(letterOf.apply(items.get(position))), parent.getPaddingLeft() + headerHeight / 2f,
                        bottom - headerHeight / 4f, text);
            }
        }
    }
}
