package unnamed;

/**
 * What WifiPresenter shows: the watch's saved Wi-Fi and the result of saving a new one.
 */
public interface WifiView extends BaseView2 {
    void onWifiInfoLoaded(String ssid, String password);

    void onWifiSetSuccess();
}
