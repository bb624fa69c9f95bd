package unnamed;

import cn.dradaria.care.bean.SosPushData;

/**
 * What the start screen shows for DevicePresenter: routing after the related-device query, the
 * SOS push and the video-call check.
 */
public interface SmsView {
    void showLoading();

    void routeToBankOrMain();

    void navigateToLogin();

    void onSosPush(SosPushData sosPushData);

    void onDeviceQueried(boolean isSuccess);

    void attachPresenter(DevicePresenter presenter);

    void onSplashTimeout();
}
