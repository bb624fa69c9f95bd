package unnamed;

/**
 * A watch Wi-Fi screen driven by WifiPresenter.
 */
public interface WifiSettingView extends WifiView {
}
