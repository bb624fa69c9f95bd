/*
 * Inflates activity_near_wifi with no parent and resolves its recycler view through
 * ViewFinder.findRequiredView in the constructor, which only inflate calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * Views of activity_near_wifi: the list of nearby networks.
 */
public final class ActivityNearWifiBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private ActivityNearWifiBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerView = ViewFinder.findRequiredView(rootView, R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNearWifiBinding inflate(LayoutInflater inflater) {
        // The layout root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new ActivityNearWifiBinding((LinearLayout) inflater.inflate(R.layout.activity_near_wifi, null, false));
    }
}
