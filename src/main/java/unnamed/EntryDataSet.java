package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Abstract collection of chart entry sets, created empty or from a list of sets handed to
 * DataSetCollection.
 */
public abstract class EntryDataSet<T extends EntrySet<? extends Entry>> extends DataSetCollection<T> {
    public EntryDataSet() {
    }

    public EntryDataSet(List<T> list) {
        super(list);
    }
}
