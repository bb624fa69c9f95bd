package unnamed;

import cn.dradaria.care.R;

/**
 * Colours of the picker dialogs.
 */
public final class ColorResIds {
    public static final int picker_divider = R.color.picker_divider;
    public static final int time_picker_theme = R.color.time_picker_theme;
    public static final int time_picker_selected_text = R.color.time_picker_selected_text;
}
