package unnamed;

import cn.dradaria.care.R;

/**
 * Colour resources used by the base screens.
 */
public final class ColorRes {
    public static final int titleTextColor = R.color.titleTextColor;
    public static final int primaryColor = R.color.primaryColor;
    public static final int assetPageBackground = R.color.assetPageBackground;
    public static final int webPageBackground = R.color.webPageBackground;
    public static final int primary = R.color.primary;
    public static final int c3 = R.color.c3;
    public static final int main_color2 = R.color.main_color2;
    public static final int titlebar_tint = R.color.titlebar_tint;
    public static final int c15 = R.color.c15;
    public static final int progress_start = R.color.progress_start;
    public static final int c14 = R.color.c14;
    public static final int titleBackgroundColor = R.color.titleBackgroundColor;
    public static final int traceColor = R.color.traceColor;
    public static final int white = R.color.white;
    public static final int titleText = R.color.titleText;
    public static final int titleBackground = R.color.titleBackground;
    public static final int titlebarTint = R.color.titlebarTint;
    public static final int rightText = R.color.rightText;
    public static final int rightTextInactive = R.color.rightTextInactive;
    public static final int rightTextActive = R.color.rightTextActive;
    public static final int regionLineDefault = R.color.regionLineDefault;
    public static final int regionLineType4 = R.color.regionLineType4;
    public static final int regionLineType3 = R.color.regionLineType3;
    public static final int text_title = R.color.text_title;
    public static final int bg_color = R.color.bg_color;
    public static final int title_text_color = R.color.title_text_color;
    public static final int title_background_color = R.color.title_background_color;
    public static final int title_text = R.color.title_text;
    public static final int title_background = R.color.title_background;
    public static final int titleRightText = R.color.titleRightText;
    public static final int rangeFill = R.color.rangeFill;
    public static final int rangeStroke = R.color.rangeStroke;
}
