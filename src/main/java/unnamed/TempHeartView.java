/*
 * View callbacks for showing a TempOrHeartResponse, an empty state, or a changed display type.
 */
package unnamed;

import com.lk.baselibrary.bean.TempOrHeartResponse;

public interface TempHeartView extends BaseView2 {
    void showTempOrHeart(TempOrHeartResponse monitors);

    void showEmptyState();

    void onStatusChanged(int currentShowType);
}
