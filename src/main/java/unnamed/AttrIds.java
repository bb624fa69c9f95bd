package unnamed;

import cn.dradaria.care.R;

/**
 * Fixed attribute ids; values must match the app's generated resources.
 */
public final class AttrIds {

    public static final int[] attrIdsFirst = new int[]{
            2130968590, 2130969406, 2130969652, 2130970001, 2130970002, 2130970003};
    public static final int[] attrIdsSecond = new int[]{
            2130969331, 2130969633, 2130969716, 2130969914};

    /**
     * Attributes of the app's own views and theme, by name.
     */
    public static final int[] homeItemView = R.styleable.HomeItemView;
    public static final int tintEnabled = R.attr.tintEnabled;
    public static final int tintColor = R.attr.tintColor;
    public static final int overlayColor = R.attr.overlayColor;
    public static final int maskColor = R.attr.maskColor;
}
