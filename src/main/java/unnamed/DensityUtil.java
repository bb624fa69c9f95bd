/*
 * dp2px hands the work to ScreenUtil. px2sp divides by the scaled density, adds 0.5 and truncates,
 * so 44 px at density 3.0 gives 15.
 */
package unnamed;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
