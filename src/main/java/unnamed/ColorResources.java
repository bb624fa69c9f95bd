package unnamed;

import cn.dradaria.care.R;

public final class ColorResources {
    public static final int defaultBackgroundColor = R.color.titlebar_default_background;
    public static final int uncheckedText = R.color.weekday_unchecked_text;
}
