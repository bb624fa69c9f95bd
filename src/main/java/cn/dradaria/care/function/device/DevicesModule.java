/*
 * Carries the device view into the component; the no-argument form leaves the view null.
 */
package cn.dradaria.care.function.device;

import unnamed.DevicesView;

class DevicesModule {
  private final DevicesView view;

  public DevicesModule() {
    this.view = null;
  }

  DevicesView getView() {
    return view;
  }

  DevicesModule(DevicesView view) {
    this.view=view;
  }
}
