/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by a registry): only
 * the members this app calls, drawing a plain line chart.
 */
package com.github.mikephil.charting.data;

/** A point of a chart kind this app does not draw. */
public class RadarEntry extends Entry {
    public RadarEntry(float x, float y) {
        super(x, y);
    }
}
