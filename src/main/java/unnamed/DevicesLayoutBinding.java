/*
 * Inflates devices_layout and keeps its FrameLayout root and the RecyclerView with id
 * devices_recycler. The layout is inflated without attaching and added to the parent only when
 * asked. The list view is found through ViewFinder, and if it is absent a NullPointerException
 * naming devices_recycler stops construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * Views of layout devices_layout: a list filling the screen.
 */
public final class DevicesLayoutBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private DevicesLayoutBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static DevicesLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.devices_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView recyclerView = ViewFinder.findChildViewById(root, R.id.devices_recycler);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: devices_recycler");
        }
        // This cast requires the layout root to be a FrameLayout.
        return new DevicesLayoutBinding((FrameLayout) root, recyclerView);
    }
}
