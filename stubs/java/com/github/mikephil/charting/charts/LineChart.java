/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by a registry): only
 * the members this app calls, drawing a plain line chart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A line chart view: draws each data set as a polyline scaled to the axes' ranges, the selected
 * point as a dot, or the no-data text.
 */
public class LineChart extends View implements LineDataProvider {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private Highlight highlight;
    private OnChartValueSelectedListener selectedListener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFF000000;
    /**
     * The touch, drag, scale and pinch-zoom flags are only stored: this stub has no touch
     * handling, unlike MPAndroidChart, which pans and zooms the chart by gestures.
     */
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private boolean pinchZoom;
    /**
     * The marker is kept but never drawn here, unlike MPAndroidChart, which draws it at the
     * highlighted point.
     */
    private IMarker marker;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    /** Drops the data (the chart shows its no-data text) and redraws. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** Recomputes the axes' ranges from the data. */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX <= maxX) {
            // Only the left axis takes the y range here, and the right axis keeps its own values,
            // unlike MPAndroidChart, which fits each y axis to the data sets that depend on it.
            xAxis.calculate(minX, maxX);
            axisLeft.calculate(minY, maxY);
        }
    }

    public void highlightValue(Highlight h, boolean callListener) {
        if (h != null && data != null && !data.isHighlightEnabled()) {
            return;
        }
        highlight = h;
        if (callListener && selectedListener != null) {
            Entry entry = h == null ? null : findEntry(h);
            if (entry == null) {
                selectedListener.onNothingSelected();
            } else {
                selectedListener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    private Entry findEntry(Highlight h) {
        if (data == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSets().size()) {
            return null;
        }
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** There is no animation here; the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(14 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, w / 2f, h / 2f, paint);
            return;
        }
        float xRange = Math.max(1e-6f, xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
        float yRange = Math.max(1e-6f, axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = h - (line.getLimit() - axisLeft.getAxisMinimum()) / yRange * h;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(0, y, w, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF888888);
        paint.setTextSize(10 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : data.getDataSets().get(0).getEntries()) {
            float x = (e.getX() - xAxis.getAxisMinimum()) / xRange * w;
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis), x, h - 2, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        // Each set is drawn as straight segments with no circles, fill or values, whatever its
        // mode and settings, unlike MPAndroidChart, which honours them.
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            float px = 0, py = 0;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = (e.getX() - xAxis.getAxisMinimum()) / xRange * w;
                float y = h - (e.getY() - axisLeft.getAxisMinimum()) / yRange * h;
                if (!first) {
                    canvas.drawLine(px, py, x, y, paint);
                }
                px = x;
                py = y;
                first = false;
                if (highlight != null && highlight.getX() == e.getX()) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, 3 * set.getLineWidth(), paint);
                    paint.setStyle(Paint.Style.STROKE);
                }
            }
        }
    }
}
