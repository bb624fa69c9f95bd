package cn.dradaria.care.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.common.utils.Logs;

/**
 * Vertical list manager for the chat lists. Their message lists are changed from callbacks while a
 * layout may be running, so an inconsistency found during layout is logged instead of crashing.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logs.warnWithTag("WrapContentLinearLayoutManager", "layout: " + e.getMessage());
        }
    }
}
