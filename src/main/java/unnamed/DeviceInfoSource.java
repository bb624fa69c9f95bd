package unnamed;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;

/**
 * The signed-in user (the tb_user row) and the watch that the screens currently show. The same
 * jobs go under several names, as the callers name them.
 */
public interface DeviceInfoSource {
    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    DeviceInfo getCurrentDevice();

    void setCurrentDevice(DeviceInfo device);

    DeviceInfo getDevice();

    DeviceInfo getDeviceInfo();

    DeviceInfo getDevice(String imei);

    DeviceInfo getDeviceInfo(String imei);

    void saveDevice(DeviceInfo device);

    void saveDeviceInfo(DeviceInfo device);

    void updateDevice(DeviceInfo device);

    void setDeviceInfo(DeviceInfo device);

    void selectDeviceImei(String imei);

    void switchDevice(String imei);

    void setCurrentImei(String imei);
}
