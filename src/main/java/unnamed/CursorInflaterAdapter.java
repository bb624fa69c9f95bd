/*
 * A CursorAdapter base that builds each row by inflating one layout resource given to the
 * constructor. Binding cursor data into the row is left to subclasses through CursorAdapter's
 * abstract bindView.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class CursorInflaterAdapter extends androidx.cursoradapter.widget.CursorAdapter {

    private int viewLayoutRes;

    private int dropDownLayoutRes;

    private LayoutInflater inflater;

    @Deprecated
    public CursorInflaterAdapter(Context context, int viewLayoutRes, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);

        this.viewLayoutRes = viewLayoutRes;
        // Drop-down rows use the row layout, so newView and newDropDownView inflate the same resource.
        dropDownLayoutRes = viewLayoutRes;

        // The inflater is fetched once here, so every newView and newDropDownView call reuses it.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The parent is passed so the row gets the parent's layout parameters, but attachToRoot is
        // false because the adapter's host view adds the row itself.
        return inflater.inflate(viewLayoutRes, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayoutRes, parent, false);
    }
}
