/*
 * Holds the views of the check_traffic layout, whose root must be a LinearLayout or the cast in
 * inflate fails. Every view is fetched through ViewFinder.findRequiredView in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of check_traffic: the reply list, its status view and the two query buttons.
 */
public final class CheckTrafficBinding {
    private final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FilletButton costButton;
    public final FilletButton trafficButton;
    public final StatusView statusView;

    private CheckTrafficBinding(LinearLayout rootView) {
        this.rootView = rootView;
        refreshLayout = ViewFinder.findRequiredView(rootView, R.id.refresh_layout);
        recyclerView = ViewFinder.findRequiredView(rootView, R.id.recycler_view);
        // The ids do not follow the field names: traffic_cost is costButton and traffic_surplus is
        // trafficButton.
        costButton = ViewFinder.findRequiredView(rootView, R.id.traffic_cost);
        trafficButton = ViewFinder.findRequiredView(rootView, R.id.traffic_surplus);
        statusView = ViewFinder.findRequiredView(rootView, R.id.status_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckTrafficBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root itself.
        return new CheckTrafficBinding((LinearLayout) inflater.inflate(R.layout.check_traffic, null, false));
    }
}
