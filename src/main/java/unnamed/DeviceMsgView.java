/*
 * Declares what a presenter can ask of the watch info screen: show battery, phone, name and
 * avatar, toggle admin-only rows, show setting levels, open or close the removal and unbinding
 * dialogs, show loading, and navigate.
 */
package unnamed;

/**
 * Watch info screen contract used by DeviceMsgPresenter.
 */
public interface DeviceMsgView extends BaseView2 {
    void showBattery(String battery);

    void showPhone(String number);

    void showName(String name);

    void showAvatar(String avatarUrl);

    void setAdminItemVisibility(int visibility);

    void setAdminSettingVisibility(int visibility);

    void showRejectStrangeCall(int status);

    void showVolume(int level);

    void showLocationMode(int level);

    void close();

    void showUnbindingDialog();

    void dismissDialogs();

    void openMainPage();

    void showRemoveDeviceDialog();

    void showRemoveLastDeviceDialog();

    void showLoading(int resId);
}
