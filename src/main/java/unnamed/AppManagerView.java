/*
 * Callbacks through which AppManagerPresenter reports to the screen: the watch's app list or an
 * empty result, device updates and sync needs, each reset, status change, save and update result,
 * errors and the loading state.
 */
package unnamed;

import cn.dradaria.care.bean.App;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * Watch app manager contract used by AppManagerPresenter.
 */
public interface AppManagerView {
    void onAppListLoaded(List<App> list);

    void onEmptyResult();

    void onDeviceInfoUpdated(DeviceInfo deviceInfo);

    void onSyncRequired(DeviceInfo deviceInfo, BaseResponse response);

    void onAppsReset(BaseResponse callback);

    /**
     * The app and its new status arrive together, so the screen needs no lookup to tell which row
     * changed.
     */
    void onAppStatusChanged(App app, int status);

    void onSaveResult(BaseResponse callback);

    void onUpdateResult(BaseResponse callback);

    void onError();

    void showLoading();

    void hideLoading();
}
