/*
 * Inflates fragment_schedule_date and exposes its date RecyclerView. Both inflate methods end in
 * bind, which wraps a root that is already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * View binding of fragment_schedule_date.
 */
public final class DateFragmentBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvDates;

    private DateFragmentBinding(View root) {
        rootView = (LinearLayout) root;
        rvDates = root.findViewById(R.id.rv_dates);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DateFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DateFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for its layout params, and attaching is done by hand
        // when asked. Passing attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_schedule_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DateFragmentBinding bind(View root) {
        return new DateFragmentBinding(root);
    }
}
