/*
 * Adapter base that keeps registered DataSetObserver instances in a list created on first use.
 */
package unnamed;

import android.database.DataSetObserver;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseAdapterObservable implements DropDownAdapter{

    private List<DataSetObserver> observers;

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        if(observers == null){
            // The list is created on the first registration, and registering the same observer
            // twice stores it twice.
            observers = new LinkedList<>();
        }
        observers.add(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // Before any registration this does nothing, and List.remove drops only the first matching
        // occurrence.
        if(observers != null){
            observers.remove(dataSetObserver);
        }
    }
}
