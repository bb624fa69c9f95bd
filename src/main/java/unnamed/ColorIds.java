package unnamed;

import cn.dradaria.care.R;

/**
 * Colours of the calendar's marked days.
 */
public final class ColorIds {
    public static final int pendingColor = R.color.calendar_pending;
    public static final int rangeColor = R.color.calendar_range;
}
