/*
 * Chart data that holds a single pie data set. Only index 0 resolves to a set, a highlight's x
 * value selects an entry by position, and the total is the sum of each entry's c() value.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public class PieDataProvider extends ChartDataBase<PieDataSetSource> {
    @Override
    public Entry getEntryForHighlight(HighlightPoint highlight) {
        // The cast truncates, so an x of 2.7 selects the entry at index 2.
        return getDataSet().getEntryForIndex((int) highlight.getX());
    }

    @Override
    public PieDataSetSource getDataSetByIndex(int dataSetIndex) {
        return dataSetIndex == 0 ? getDataSet() : null;
    }

    public PieDataSetSource getDataSet(){
       return dataSets.get(0);
    }

    public float getTotalValue(){
        float total = 0;
        for (int i = 0; i < getDataSet().getEntryCount(); i++) {
            total += getDataSet().getEntryForIndex(i).c();
        }
        return total;
    }
}
