package unnamed;

import cn.dradaria.care.R;

/** Images of the range and holiday-guard screens. */
public final class DrawableRes2 {
    public static final int rangeCenter = R.drawable.range_center;
    public static final int swipeMenuBackground = R.drawable.swipe_menu_background;
}
