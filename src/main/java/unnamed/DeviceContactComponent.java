package unnamed;

import cn.dradaria.care.activities.contact.DeviceContactActivity;

/**
 * The component that DaggerDeviceContactComponent builds: it injects the contact list screen.
 */
public interface DeviceContactComponent {
    void inject(DeviceContactActivity activity);
}
