/*
 * Callbacks for the password entry screen; EditTurnOffPasswordPresenter calls only
 * onPasswordSaved, passing on the data it was given.
 */
package cn.dradaria.care.activities.turnoff_password;

import cn.dradaria.care.bean.ShutdownVoData;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What EditTurnOffPasswordPresenter shows on the password entry screen.
 */
public interface EditTurnOffPasswordView {
    void showLoading();

    void hideLoading();

    void onError();

    void onResponse(BaseResponse response);

    void onPasswordSaved(ShutdownVoData shutdownVoData);

    void onComplete();
}
