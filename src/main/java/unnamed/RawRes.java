package unnamed;

import cn.dradaria.care.R;

/**
 * Sounds.
 */
public final class RawRes {
    public static final int alarm_sound = R.raw.alarm_sound;
}
