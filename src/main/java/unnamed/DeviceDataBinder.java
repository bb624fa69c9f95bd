/*
 * Binds a device-data activity to whatever the implementer sets up.
 */
package unnamed;

import cn.dradaria.care.activities.device_data.DeviceDataActivity;

public interface DeviceDataBinder {
    void bind(DeviceDataActivity activity);
}
