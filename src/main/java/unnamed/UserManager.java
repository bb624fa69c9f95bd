package unnamed;

import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

/**
 * The signed-in user and the current watch. The user is the first tb_user row (none means logged
 * out). The current watch is the tb_device_info row whose imei was selected last, or the first row
 * when none was selected or the selected one is gone. The selection, the last device message and
 * the imei of the watch in a call are kept for the process, so every instance sees the same.
 */
public class UserManager implements DeviceInfoSource {
    private static volatile String currentImei;
    private static volatile String videoImei;
    private static volatile DeviceMsgResponse deviceMsg;

    private final MyDataBase dataBase;

    public UserManager(MyDataBase dataBase) {
        this.dataBase = dataBase;
    }

    @Override
    public UserInfo getUserInfo() {
        List<UserInfo> users = dataBase.getUserInfoDao().getUserInfo(1);
        return users == null || users.isEmpty() ? null : users.get(0);
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public UserInfo getLoginInfo() {
        return getUserInfo();
    }

    public UserInfo getAccount() {
        return getUserInfo();
    }

    public UserInfo getAccountInfo() {
        return getUserInfo();
    }

    /**
     * Stores the user in tb_user; null deletes the rows, which signs the user out.
     */
    @Override
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            dataBase.getUserInfoDao().deleteAll();
            return;
        }
        dataBase.getUserInfoDao().insertOrReplace(userInfo);
    }

    public void saveUserInfo(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public void save(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public void setUser(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public void setCurrentUser(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    /**
     * Stores the access token of the signed-in user.
     */
    public void setToken(String accesstoken) {
        UserInfo user = getUserInfo();
        if (user != null) {
            user.setAccesstoken(accesstoken);
            dataBase.getUserInfoDao().Update(user);
        }
    }

    @Override
    public DeviceInfo getCurrentDevice() {
        String imei = currentImei;
        if (imei != null) {
            DeviceInfo device = dataBase.getDeviceInfoDao().getById(imei);
            if (device != null) {
                return device;
            }
        }
        List<DeviceInfo> devices = dataBase.getDeviceInfoDao().getAll();
        if (devices == null || devices.isEmpty()) {
            return null;
        }
        currentImei = devices.get(0).getImei();
        return devices.get(0);
    }

    @Override
    public DeviceInfo getDevice() {
        return getCurrentDevice();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return getCurrentDevice();
    }

    public DeviceInfo getCommonInfo() {
        return getCurrentDevice();
    }

    public String getCurrentImei() {
        DeviceInfo device = getCurrentDevice();
        return device == null ? null : device.getImei();
    }

    @Override
    public DeviceInfo getDevice(String imei) {
        return dataBase.getDeviceInfoDao().getById(imei);
    }

    @Override
    public DeviceInfo getDeviceInfo(String imei) {
        return getDevice(imei);
    }

    /**
     * Stores the device and makes it the current watch; null clears the selection.
     */
    @Override
    public void setCurrentDevice(DeviceInfo device) {
        if (device == null) {
            currentImei = null;
            return;
        }
        dataBase.getDeviceInfoDao().insertOrReplace(device);
        currentImei = device.getImei();
    }

    @Override
    public void saveDeviceInfo(DeviceInfo device) {
        setCurrentDevice(device);
    }

    @Override
    public void updateDevice(DeviceInfo device) {
        setCurrentDevice(device);
    }

    public void updateDeviceInfo(DeviceInfo device) {
        setCurrentDevice(device);
    }

    @Override
    public void setDeviceInfo(DeviceInfo device) {
        setCurrentDevice(device);
    }

    public void setDevice(DeviceInfo device) {
        setCurrentDevice(device);
    }

    /**
     * Stores the device; it becomes the current watch only when the selected one is gone.
     */
    @Override
    public void saveDevice(DeviceInfo device) {
        dataBase.getDeviceInfoDao().insertOrReplace(device);
        String imei = currentImei;
        if (imei == null || dataBase.getDeviceInfoDao().getById(imei) == null) {
            currentImei = device.getImei();
        }
    }

    @Override
    public void selectDeviceImei(String imei) {
        currentImei = imei;
    }

    @Override
    public void switchDevice(String imei) {
        selectDeviceImei(imei);
    }

    @Override
    public void setCurrentImei(String imei) {
        selectDeviceImei(imei);
    }

    public void selectDevice(String imei) {
        selectDeviceImei(imei);
    }

    public void setImei(String imei) {
        selectDeviceImei(imei);
    }

    public void setDeviceId(String imei) {
        selectDeviceImei(imei);
    }

    public void setVideoImei(String imei) {
        videoImei = imei;
    }

    /**
     * The last device message (details, location, battery) read for the current watch.
     */
    public DeviceMsgResponse getDeviceMsg() {
        return deviceMsg;
    }

    public DeviceMsgResponse fetchDeviceMessage() {
        return getDeviceMsg();
    }

    public void setDeviceMsg(DeviceMsgResponse response) {
        deviceMsg = response;
    }

    /**
     * The last location of the current watch, or null while none is known.
     */
    public DeviceMsgResponse.LastLocationBean getLocation() {
        DeviceMsgResponse msg = deviceMsg;
        return msg == null ? null : msg.getLastLocation();
    }
}
