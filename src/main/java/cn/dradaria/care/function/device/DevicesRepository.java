/*
 * Reads every device record from the app's local Room database and passes the list to a callback.
 */
package cn.dradaria.care.function.device;

import android.content.Context;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.List;

import unnamed.UserManager;

class DevicesRepository{
  DevicesRepository(UserManager userManager) {
    userManager.getUserInfo().getOpenid();
  }

  void loadDevices(DevicesLoadCallback callback){
    Context appContext = MyApplication.getAppContext();
    // The query runs on the caller's thread, so the callback fires before loadDevices returns.
    List<DeviceInfo> deviceInfos = MyDataBase.getInstance(appContext).getDeviceInfoDao().getAll();
    callback.onDevicesLoaded(deviceInfos);
  }

  interface DevicesLoadCallback {

    void onDevicesLoaded(List<DeviceInfo> deviceInfos);
  }
}
