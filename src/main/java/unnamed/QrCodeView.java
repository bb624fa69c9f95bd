package unnamed;

/**
 * Scan screen contract used by QrCodePresenter.
 */
public interface QrCodeView extends BaseView2 {
    void restartScan();

    void returnImei(String imei);

    void closePage();

    void showLoading(int resId);
}
