// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a plain container whose
// refresh is started by autoRefresh and reported to its listener; no pull gesture or header.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
