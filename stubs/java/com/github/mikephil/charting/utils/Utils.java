/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by a registry): only
 * the members this app calls, drawing a plain line chart.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

/** Chart helpers. */
public final class Utils {
    private Utils() {
    }

    /** The number with the given count of decimals, with thousands separated when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands, char separateChar) {
        return formatNumber(number, digitCount, separateThousands).replace(',', separateChar);
    }

    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        java.text.DecimalFormat format = new java.text.DecimalFormat(separateThousands ? "#,##0" : "0",
                java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        return format.format(number);
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
