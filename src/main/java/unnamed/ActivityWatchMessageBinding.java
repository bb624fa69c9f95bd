/*
 * Holds the watch message screen: a SwipeRefreshLayout and the RecyclerView of messages, both
 * found by id in the constructor. There is no bind method, so inflate constructs the instance
 * directly from the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradaria.care.R;

/**
 * Views of activity_watch_message: the pull-to-refresh layout around the message list.
 */
public final class ActivityWatchMessageBinding {
    private final View rootView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    private ActivityWatchMessageBinding(View rootView) {
        this.rootView = rootView;
        // Unchecked lookups: a missing id leaves the field null.
        this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWatchMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWatchMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the new view itself is returned; attachToParent true adds it and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_watch_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityWatchMessageBinding(root);
    }
}
