// Stand-in for yanzhenjie's SwipeMenuAdapter of the old recyclerview-swipe: the versions served
// (com.yanzhenjie:recyclerview-swipe 1.1.4, com.yanzhenjie.recyclerview:x 1.3.2) lack this class.
// An adapter whose subclasses make the row's content view and then its view holder around it.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
