package unnamed;

import cn.dradaria.care.R;

/**
 * The screen transition animations (enter, exit). aapt puts attributes first in the type table,
 * so the anim ids 0x7f01000c/0x7f01000e cannot be pinned; the names are used instead.
 */
public final class ThemeAttrIds {
  public static final int primaryAttr;

  public static final int secondaryAttr = R.anim.slide_out_left;

  static {
    primaryAttr = R.anim.slide_in_right;
  }
}
