/*
 * Collects settings through chained setters. build then shows the placeholder and, when there are
 * bitmaps and a layout manager, converts dp to pixels and works out a near-square grid. It
 * replaces the placeholder with the layout manager's combined bitmap. Settings are read only in
 * build, so they must be set before it is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Builds one square picture out of several (a group avatar) with a layout manager and shows it in
 * an ImageView; the placeholder shows until then.
 */
public class ImageCombiner {
    private final Context context;
    private BitmapCombiner layoutManager;
    private int size;
    private int gap;
    private int placeholder;
    private Bitmap[] bitmaps;
    private ImageView imageView;

    private ImageCombiner(Context context) {
        this.context = context;
    }

    public static ImageCombiner init(Context context) {
        return new ImageCombiner(context);
    }

    public ImageCombiner setLayoutManager(BitmapCombiner layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Side of the picture in dp. */
    public ImageCombiner setSize(int size) {
        this.size = size;
        return this;
    }

    /** Space between the cells in dp. */
    public ImageCombiner setGap(int gap) {
        this.gap = gap;
        return this;
    }

    public ImageCombiner setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageCombiner setBitmaps(Bitmap... bitmaps) {
        this.bitmaps = bitmaps;
        return this;
    }

    public ImageCombiner setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public void build() {
        if (imageView == null) {
            return;
        }
        // Zero means no placeholder is set, so the view keeps what it showed.
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        // Without pictures or a layout manager, only the placeholder stays.
        if (bitmaps == null || bitmaps.length == 0 || layoutManager == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int sizePx = Math.max(1, (int) (size * density));
        int gapPx = (int) (gap * density);
        // Columns are the rounded-up square root and rows cover the rest: 5 pictures give 3
        // columns and 2 rows.
        int cols = (int) Math.ceil(Math.sqrt(bitmaps.length));
        int rows = (int) Math.ceil(bitmaps.length / (double) cols);
        // Cell side is the width left after the gaps, split per column: 100 px, gap 4 px and 3
        // columns give (100 - 8) / 3 = 30; it never drops below 1.
        int child = Math.max(1, (sizePx - gapPx * (cols - 1)) / cols);
        imageView.setImageBitmap(layoutManager.combine(child, child, cols, rows, bitmaps));
    }
}
