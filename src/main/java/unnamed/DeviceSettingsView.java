/*
 * Screen contract for device settings. Callers read the firmware version, IMEI, name and stored
 * DeviceInfo from it, push a new name, firmware version or device id into it, and report update
 * progress and completion.
 */
package unnamed;

import com.lk.baselibrary.dao.DeviceInfo;

public interface DeviceSettingsView extends BaseView2 {
    String getFirmwareVersion();
    String getDeviceImei();
    String getDeviceName();
    /**
     * 设置设备名称
     * @param deviceName
     */
        void setDeviceName(String deviceName);

        /**
     * 获取设备信息
     */

    DeviceInfo getDeviceInfo();

    /**
     * 设置固件版本
     * @param firmwareVersion
     */

    void setFirmwareVersion(String firmwareVersion);

    /**
     * 设置设备id
     * @param deviceId
     */

    void setDeviceId(String deviceId);

    void onUpdateFinished();

    void setUpdateProgress(int value);
}
