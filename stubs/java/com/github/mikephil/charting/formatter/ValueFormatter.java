/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by a registry): only
 * the members this app calls, drawing a plain line chart.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns a value into the text drawn for it. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
