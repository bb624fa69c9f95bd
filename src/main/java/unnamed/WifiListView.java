package unnamed;

import com.dorrelix.location.bean.WifiInfoBean;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/** What the choose-Wi-Fi screen is told about loading the watch's Wi-Fi list. */
public interface WifiListView {
    void showLoading();

    void hideLoading();

    void showWifiList(List<WifiInfoBean> list);

    void showFailure(BaseResponse response);

    void showTimeout();

    void onError();
}
