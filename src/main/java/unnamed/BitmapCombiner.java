package unnamed;

import android.graphics.Bitmap;

/**
 * 合并图片
 *
 */
public interface BitmapCombiner {
    /**
     * 合并
     */
    Bitmap combine(int childWidth, int childHeight, int cols, int rows, Bitmap[] input);
}
