/*
 * A builder that makes regions of an ImageView clickable. The setters store the view, bitmaps and
 * sizes, converting sizes from dp to px, and the layout manager. The click listener is assigned
 * directly through its public field. build sets currentIndex, then builds one Region per area and
 * installs a touch listener that reports a click when a gesture starts and ends in the same
 * region.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import cn.dradaria.care.R;

public class RegionTouchHelper {
    public ImageView imageView;
    public int height;
    public int width;
    public BitmapCombiner layoutManager;
    public Context context;

    public int[] resIds;
    public Bitmap[] bitmaps;
    /**
     * Defaults to a color resource ID rather than a resolved color value; setFallbackColor stores
     * whatever it is given.
     */
    public int fallbackColor = R.color.clear_default_color;
    public int imageCount;
    public int currentIndex;
    public int margin;
    public String[] labels;

    public Region[] regions;
    public ItemClickListener clickListener;
    public ImageLoader2 loader;

    public RegionTouchHelper(Context context) {
        this.context = context;
    }

    /**
     * Linear scan returning the first region containing the point, so the lowest index wins where
     * regions overlap, and -1 when none does.
     */
    private int findRegionIndex(int x, int y) {
        for (int i = 0; i < regions.length; i++) {
            // 判断点击点是否位于某个区域内
            if (regions[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns width unchanged when the layout manager is a RegionLayoutManager, so with a width of
     * 300 px currentIndex becomes 300. Any other manager, including null, throws.
     */
    private int computeLayoutIndex(int width, int height, BitmapCombiner layoutManager, int count) {
        if (layoutManager instanceof RegionLayoutManager) {
            return width;
        } else
            throw new IllegalArgumentException("Must use DingLayoutManager or WechatRegionManager!");
    }

    private void bindTouchListener() {
        // Without a listener or view nothing is installed and regions stays unbuilt.
        if (clickListener == null || imageView == null) return;

        if (layoutManager instanceof RegionLayoutManager) {
            regions = new RegionBuilder().buildRegions(width, currentIndex, height, imageCount);

            imageView.setOnTouchListener(new View.OnTouchListener() {

                // Kept per listener across the events of a gesture, so ACTION_UP can compare
                // against the region hit at ACTION_DOWN.
                int downIndex = -1, moveIndex = -1;
                Point point = new Point();

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    point.set((int) event.getX(), (int) event.getY());

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downIndex = moveIndex = findRegionIndex(point.x, point.y);

                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveIndex = findRegionIndex(point.x, point.y);
                            break;

                        case MotionEvent.ACTION_UP:
                            moveIndex = findRegionIndex(point.x, point.y);

                            // Only the down and up regions decide. Down in region 1, moving over
                            // region 2 and lifting in region 1 gives onItemClick(1); lifting
                            // outside every region gives no click.
                            if (moveIndex != -1 && moveIndex == downIndex) {
                                clickListener.onItemClick(moveIndex);
                            }

                            break;
                        case MotionEvent.ACTION_CANCEL: {
                            moveIndex = downIndex = -1;
                            break;
                        }
                    }

                    // Returning true consumes every event, so the view keeps receiving the whole
                    // gesture and its own click handling never runs.
                    return true;
                }
            });
        } else
            throw new IllegalArgumentException("Must use DingLayoutManager or WechatRegionManager!");
    }

    public RegionTouchHelper setHeight(int height) {
        // Takes dp and stores px; setWidth does the same.
        this.height = DimensionUtils2.dpToPx(context, height);
        return this;
    }

    public RegionTouchHelper setWidth(int width) {
        this.width = DimensionUtils2.dpToPx(context, width);
        return this;
    }

    /**
     * The layout manager must be set first, or computeLayoutIndex throws. Width, height, bitmaps,
     * the image view and clickListener must be set before this call, because the regions are built
     * here from their current values.
     */
    public void build() {
        currentIndex = computeLayoutIndex(width, height, layoutManager, imageCount);
        bindTouchListener();

        dn.b().c(this);
    }

    public RegionTouchHelper setLayoutManager(BitmapCombiner layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public RegionTouchHelper setBitmaps(Bitmap... bitmap) {
        this.bitmaps = bitmap;
        // imageCount follows the array length; calling with no bitmaps gives 0.
        this.imageCount = bitmap.length;
        return this;
    }

    public RegionTouchHelper setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public RegionTouchHelper setFallbackColor(int color) {
        this.fallbackColor = color;
        return this;
    }
}
