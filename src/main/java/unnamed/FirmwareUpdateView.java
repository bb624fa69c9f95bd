/*
 * Callbacks for a firmware screen: showing and hiding loading, the fetched FirmwareInfo, the
 * empty, latest-version and error outcomes, and the server answers to update calls.
 */
package unnamed;

import cn.dradaria.care.bean.FirmwareInfo;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Firmware update screen contract used by FirmwareUpdatePresenter.
 */
public interface FirmwareUpdateView {
    void onFirmwareInfo(FirmwareInfo firmwareInfo);

    void onLatestVersion();

    void onUpdateResult(BaseResponse callback);

    void onUpdateRequested(BaseResponse callback);

    void onEmptyResult();

    void onError();

    void showLoading();

    void hideLoading();
}
