/*
 * Callbacks a device flow reports to: a device loaded, bound or removed, an action that failed
 * with its response, no device at all, and a device's reported location.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

public interface DeviceCallback {
    void onDeviceLoaded(DeviceInfo deviceInfo);

    void onDeviceBound(DeviceInfo newDevice);

    void onDeviceRemoved(DeviceInfo oldDevice);

    void onDeviceActionFailed(BaseResponse response, DeviceInfo device);

    void onNoDevice();

    void onLocationReceived(String deviceId, String nickName, double lat, double lng);
}
