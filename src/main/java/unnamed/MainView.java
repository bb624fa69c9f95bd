package unnamed;

import cn.dradaria.care.activities.main.MainPresenter;
import cn.dradaria.care.bean.VideoCallResponse;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Main screen contract: MainPresenter reports the device check, the missing-device case and the
 * video call info through it.
 */
public interface MainView {
    void attachPresenter(MainPresenter presenter);

    void notifyLocationDevices();

    void openBankPage();

    void onGetVideoCall(VideoCallResponse response);

    void showMessage(String message);

    void onLoadResult(BaseResponse response);

    void onLoadEmpty();
}
