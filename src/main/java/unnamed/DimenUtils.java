package unnamed;

import android.content.res.Resources;

/**
 * Sizes given in dp, in pixels of this screen.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int toDp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
