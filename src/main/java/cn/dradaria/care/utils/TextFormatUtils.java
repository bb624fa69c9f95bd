package cn.dradaria.care.utils;

import android.content.Context;
import android.text.Html;

/**
 * Turns a string resource's simple HTML (bold, line breaks) into displayable text.
 */
public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    public static String format(Context context, String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
