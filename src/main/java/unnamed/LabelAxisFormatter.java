package unnamed;

/**
 * Axis labels from a fixed list: a value equal to a label's number shows that label, any other
 * value shows nothing.
 */
public class LabelAxisFormatter extends EntryValueFormatter {
    private final String[] labels;

    public LabelAxisFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String formatValue(float value) {
        for (String label : labels) {
            if (Float.parseFloat(label) == value) {
                return label;
            }
        }
        return "";
    }
}
