/*
 * Calls onLoadMore when a RecyclerView scroll comes to rest with the adapter's last item visible.
 * onScrolled records the last visible position on every scroll step. onScrollStateChanged compares
 * that position with the item count once the state turns idle.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 无限滚动类
 *
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager layoutManager;
    /**
     * Set only in onScrolled and 0 until the first scroll, so an idle event before any scroll
     * triggers a load only for a one-item list.
     */
    int lastVisiblePosition;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 判断是否已经是最后一个位置了
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // Example: with 20 items and the last recorded visible position 19, the load fires; at
            // 18 it does not.
            if (lastVisiblePosition == totalItemCount - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }

    public abstract void onLoadMore();
}
