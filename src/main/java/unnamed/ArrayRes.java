package unnamed;

import cn.dradaria.care.R;

/** Arrays of the security-guard screens. */
public final class ArrayRes {
    public static final int weekDays = R.array.weekDays;
    public static final int week_days = R.array.week_days;
}
