/*
 * Links the device view to the repository: start loads every stored device and hands the list
 * straight to the view.
 */
package cn.dradaria.care.function.device;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import unnamed.DevicesView;
import unnamed.Startable2;

final class DevicesPresenter implements Startable2{

  private final DevicesRepository repository;

  private final DevicesView view;

  DevicesPresenter(DevicesView view, DevicesRepository repository) {
    this.view = view;
    this.repository = repository;
  }

  /**
   * Gives the view a reference to this presenter so the view can call start later.
   */
  void registerWithView() {
    view.setPresenter(this);
  }

  @Override public void start() {
    repository.loadDevices(new DevicesRepository.DevicesLoadCallback() {
      @Override public void onDevicesLoaded(List<DeviceInfo> deviceInfos) {
        view.showDevices(deviceInfos);
      }
    });
  }
}
