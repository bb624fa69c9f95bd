/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by a registry): only
 * the members this app calls, drawing a plain line chart.
 */
package com.github.mikephil.charting.components;

/** A y axis. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    /** The zero line is not drawn here. */
    public void setDrawZeroLine(boolean enabled) {
    }
}
