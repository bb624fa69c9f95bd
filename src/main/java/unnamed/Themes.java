package unnamed;

import cn.dradaria.care.R;

/**
 * Dialog themes.
 */
public final class Themes {
    public static final int dialogStyle = R.style.CommonDialogStyle;
}
