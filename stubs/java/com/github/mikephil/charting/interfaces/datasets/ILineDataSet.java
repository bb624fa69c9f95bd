/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by a registry): only
 * the members this app calls, drawing a plain line chart.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A line data set as the chart reads it. */
public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    float getLineWidth();
}
