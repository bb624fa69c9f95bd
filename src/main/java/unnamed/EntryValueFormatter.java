package unnamed;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Turns chart entry values into the text drawn for them.
 *
 * Subclasses implement formatValue(float); the other methods pass a value of the entry to it.
 */
public abstract class EntryValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return formatValue(value);
    }

    /**
     * Formats the given value.
     *
     * @param value the value to be displayed
     * @param entryAxisInfo the axis the value belongs to
     * @return the formatted text
     */
    public String getFormattedValue(float value, AxisBase entryAxisInfo) {
        // The axis argument is ignored; override this to format per axis.
        return formatValue(value);
    }

    /**
     * Formats a single value; every other method of this class delegates here.
     */
    public abstract String formatValue(float value);

    /**
     * Formats the value of a bar entry.
     *
     * @param barEntry the BarEntry object that is supposed to be displayed
     */
    public String getBarLabel(BarEntry barEntry) {
        // Uses one value read from the entry; the other entry fields never reach formatValue.
        return formatValue(barEntry.getY());
    }

    /**
     * Formats a single stack value of a bar entry.
     *
     * @param value  the value of the current single stack entry
     * @param barEntry the BarEntry object that is supposed to be displayed (containing all values)
     */
    public String getBarStackedLabel(float value, BarEntry barEntry) {
        // The entry holding all stack values is ignored; only the single stack value is formatted.
        return formatValue(value);
    }

    /**
     * Formats the value of a bubble entry.
     *
     * @param bubbleEntry the BubbleEntry object that is supposed to be displayed
     */
    public String getBubbleLabel(BubbleEntry bubbleEntry) {
        return formatValue(bubbleEntry.getSize());
    }

    /**
     * Formats the value of a candle entry.
     *
     * @param candleEntry the CandleEntry object that is supposed to be displayed
     */
    public String getCandleLabel(CandleEntry candleEntry) {
        return formatValue(candleEntry.getHigh());
    }

    /**
     * Formats the value of a pie entry.
     *
     * @param value the value to be displayed
     * @param pieEntry the PieEntry object that is supposed to be displayed
     */
    public String getPieLabel(float value, PieEntry pieEntry) {
        // The PieEntry is ignored, so slices with equal values get identical labels.
        return formatValue(value);
    }

    /**
     * Formats the value of an entry.
     *
     * @param entry the Entry object that is supposed to be displayed
     */
    public String getEntryLabel(Entry entry) {
        return formatValue(entry.getY());
    }

    /**
     * Formats the value of a radar entry.
     *
     * @param entry the RadarEntry object that is supposed to be displayed
     */
    public String getRadarLabel(RadarEntry entry) {
        return formatValue(entry.getY());
    }
}
