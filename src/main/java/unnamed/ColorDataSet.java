/*
 * Chart data set base that supplies a fill colour. It defaults to rgb(255, 187, 115), which
 * subclasses can change through the protected fillColor field.
 */
package unnamed;

import android.graphics.Color;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class ColorDataSet<T extends Entry> extends DataSet<T> implements FillColorProvider<T> {

    protected int fillColor = Color.rgb(255, 187, 115);
    public ColorDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }
}
