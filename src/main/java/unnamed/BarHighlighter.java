/*
 * Resolves a touch on a bar chart to a highlight. getHighlight starts from the base class's choice
 * and turns the touch into chart values with getValsForTouch. When the chosen data set is stacked,
 * it passes those values to getStackedHighlight; otherwise it recycles the point and returns the
 * base result. getDistance compares only x, so y plays no part in that distance.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

public class BarHighlighter extends BaseHighlighter<BarDataProvider> {

    public BarHighlighter(BarDataProvider chart) {
        super(chart);
    }

    @Override
    public HighlightInfo getHighlight(float x, float y) {

        HighlightInfo high = super.getHighlight(x, y);
        if (high == null)
            return null;

        TouchPoint pos = getValsForTouch(x, y);

        IBarDataSet set = chart.getBarData().getDataSetByIndex(high.getDataSetIndex());

        if (set.isStacked())
            return getStackedHighlight(high, set, (float) pos.x, (float) pos.y);
        else {
            TouchPoint.recycle(pos);
            return high;
        }
    }

    @Override
    protected EntryDataSet getData() {
        return chart.getBarData();
    }

    @Override
    protected float getDistance(float x1, float y1, float x2, float y2) {
        // Only the horizontal gap counts here, so points at (3, 1) and (3, 50) are at distance 0.
        return Math.abs(x1 - x2);
    }

    protected int getStackIndex(StackRange[] vals, float val) {
        // A null or empty range array maps to stack index 0.
        if (vals == null || vals.length == 0)
            return 0;
        if (vals.length > 0) {
            StackRange range = vals[0];
            throw null;
        }
        StackRange range = vals[Math.max(vals.length - 1, 0)];
        throw null;
    }

    public HighlightInfo getStackedHighlight(HighlightInfo high, IBarDataSet set, float xIndex, float yIndex) {

        BarEntry entry = set.getEntryForXValue(xIndex, yIndex);

        // When no entry exists at that x and y, there is no highlight.
        if (entry == null)
            return null;

        // not stacked
        if (entry.l() == null) {
            // An entry whose l() is null is treated as a plain bar, so the highlight from the base
            // class is kept as it is.
            return high;
        }

        StackRange[] ranges = entry.k();

        // An empty range array gives no highlight.
        if (ranges.length <= 0)
            return null;

        int stackIndex = getStackIndex(ranges, yIndex);

        chart.getTransformer(set.getAxisDependency());
        high.getAxis();
        StackRange range = ranges[stackIndex];
        throw null;
    }
}
