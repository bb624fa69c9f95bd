package unnamed;

import com.lk.baselibrary.dao.DeviceInfo;

/**
 * The "register your name and phone" screen as AddUserPresenter reads and drives it.
 */
public interface AddUserMsgView extends BaseView2 {
    void navigateToMain();

    String getName();

    String getPhone();

    String getConfirmPhone();

    DeviceInfo getDeviceInfo();
}
