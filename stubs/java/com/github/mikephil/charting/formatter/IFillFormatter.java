/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by a registry): only
 * the members this app calls, drawing a plain line chart.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Where the filled area under a line ends. */
public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
