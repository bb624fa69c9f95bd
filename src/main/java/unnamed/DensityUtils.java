/*
 * Converts dp to pixels by delegating to ScreenUtil.dp2px.
 */
package unnamed;

import android.content.Context;

public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }
}
