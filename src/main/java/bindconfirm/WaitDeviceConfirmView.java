package bindconfirm;

/**
 * Wait-for-the-watch screen: told how the final bind confirmation ended.
 */
public interface WaitDeviceConfirmView {
    void onConfirmSuccess();

    void onConfirmRejected();

    void onConfirmTimeout();

    void onError();

    void showLoading();

    void dismissLoading();
}
