/*
 * Stand-in for tkrefreshlayout's TwinklingRefreshLayout (the library is not served): a frame
 * around one scrolling child. Pulling down while the child is at its top starts a refresh;
 * pulling up while it is at its bottom starts a load-more. The owner ends each with
 * finishRefreshing() / finishLoadmore().
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Detects a pull from the finger's raw vertical travel, more than four touch slops, and draws
 * nothing. Unlike the library, no header or footer follows or animates with the pull, and
 * finishing a refresh or a load-more only clears a flag.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int threshold;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Refreshes now, also while the pull gesture is disabled. */
    public void startRefresh() {
        if (!refreshing && listener != null) {
            refreshing = true;
            post(() -> listener.onRefresh(this));
        }
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private void startLoadMore() {
        if (enableLoadmore && !loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            boolean atTop = child == null || !child.canScrollVertically(-1);
            boolean atBottom = child == null || !child.canScrollVertically(1);
            return (dy > threshold && atTop && enableRefresh) || (-dy > threshold && atBottom && enableLoadmore);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > threshold && enableRefresh) {
                startRefresh();
            } else if (-dy > threshold) {
                startLoadMore();
            }
        }
        return true;
    }
}
