/*
 * Callbacks a device screen implements: loading and load-failure states, location, map and detail
 * display, the device list, and the results of update, bind, unbind, rename, remove and message
 * requests.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

public interface DeviceView extends BaseView {
    void showLoading();

    void showLocation(String id, String name, double x, double y);

    void showDeviceDetail(DeviceInfo deviceInfo);

    void showDeviceOnMap(DeviceInfo deviceInfo);

    void showDeviceList(List<DeviceInfo> mDevices);

    /**
     * Each result callback pairs the affected DeviceInfo with the server response, so one handler
     * can tell which device an outcome belongs to.
     */
    void onUpdateResult(DeviceInfo bindResult, BaseResponse result);

    void onBindResult(DeviceInfo bindResult, BaseResponse result);

    void onUnbindResult(DeviceInfo bindResult, BaseResponse result);

    void onLoadFailed();

    void onRenameResult(DeviceInfo mRemoveDevice, BaseResponse baseResponse);

    void onRemoveDeviceResult(DeviceInfo mRemoveDevice, BaseResponse baseResponse);

    void onDeviceMsgResult(DeviceInfo mDeviceInfo, DeviceMsgResponse result);

    void onDeviceUpdated(DeviceInfo mDeviceInfo);

    void onDeviceMessage(DeviceMsgResponse msgResponse);
}
