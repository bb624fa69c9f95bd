// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a plain container whose
// refresh is started by autoRefresh and reported to its listener; no pull gesture or header.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();

    RefreshLayout finishRefresh();
}
