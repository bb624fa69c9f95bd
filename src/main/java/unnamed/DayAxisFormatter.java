package unnamed;

import java.util.List;

/**
 * Axis labels of the task statistics: the x value is the index of a day's label.
 */
public class DayAxisFormatter extends EntryValueFormatter {
    private final List<String> labels;

    public DayAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String formatValue(float value) {
        int index = (int) value;
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
