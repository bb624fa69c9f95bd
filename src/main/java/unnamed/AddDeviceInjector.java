package unnamed;

import cn.dradaria.care.activities.add_device.AddDeviceMsgActivity;

/**
 * Injects the presenter and services of AddDeviceMsgActivity.
 */
public interface AddDeviceInjector {
    void inject(AddDeviceMsgActivity activity);
}
