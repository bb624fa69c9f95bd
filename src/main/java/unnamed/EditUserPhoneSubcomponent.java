package unnamed;

import cn.dradaria.care.activities.edit_user_phone.EditUserPhoneActivity;

/**
 * The component that EditUserPhoneComponent builds: it injects the user phone screen.
 */
public interface EditUserPhoneSubcomponent {
    void inject(EditUserPhoneActivity activity);
}
