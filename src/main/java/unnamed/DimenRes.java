package unnamed;

import cn.dradaria.care.R;

/** Dimensions of the location screens. */
public final class DimenRes {
    public static final int avatarSize = R.dimen.avatarSize;
    public static final int dimen_size_6 = R.dimen.dimen_size_6;
    public static final int infoWindowTextSize = R.dimen.infoWindowTextSize;
}
