/*
 * Callbacks for the shutdown-password screen; TurnOffPasswordPresenter reports loading, errors,
 * the loaded setting, the switch state and save responses through them.
 */
package cn.dradaria.care.activities.turnoff_password;

import cn.dradaria.care.bean.ShutdownVoData;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What TurnOffPasswordPresenter shows on the shutdown-password screen.
 */
public interface TurnOffPasswordView {
    void showLoading();

    void hideLoading();

    void onError();

    void onResponse(BaseResponse response);

    void showShutdownData(ShutdownVoData shutdownVoData);

    void onComplete();

    /**
     * Called with the status of the data just saved.
     */
    void setSwitchStatus(int status);

    void onResponseReceived(BaseResponse response);
}
