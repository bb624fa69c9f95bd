package unnamed;

import cn.dradaria.care.activities.edit_phone.EditPhoneActivity;

/**
 * The component that EditPhoneComponent builds: it injects the watch phone screen.
 */
public interface EditPhoneSubcomponent {
    void inject(EditPhoneActivity activity);
}
