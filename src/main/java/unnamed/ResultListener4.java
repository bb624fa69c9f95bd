/*
 * Callback interface that hands a RefreshLayout to its implementer through onResult.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface ResultListener4 {
    void onResult(RefreshLayout result);
}
