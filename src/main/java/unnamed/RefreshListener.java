package unnamed;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

/**
 * Pull-to-refresh and load-more callbacks of a TwinklingRefreshLayout.
 */
public abstract class RefreshListener extends RefreshListenerAdapter {
}
