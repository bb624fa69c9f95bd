package unnamed;

import cn.dradaria.care.R;

/**
 * Drawables of notifications and markers.
 */
public final class DrawableRes {
    public static final int app_icon = R.drawable.app_icon;
    public static final int colorDrawable_FF6666 = R.drawable.colorDrawable_FF6666;
    public static final int notification_icon = R.drawable.notification_icon;
}
