package unnamed;

import cn.dradaria.care.user_data.ResetpasswordActivity;
import cn.dradaria.care.user_data.SecurityVerificationActivity;
import cn.dradaria.care.user_data.SetPasswordActivity;
import cn.dradaria.care.user_data.UserDataActivity;

/**
 * Injects the presenters of the account and security screens (UserDataComponent builds it).
 */
public interface UserDataInjectComponent {
    void inject(ResetpasswordActivity activity);

    void inject(SetPasswordActivity activity);

    void inject(SecurityVerificationActivity activity);

    void inject(UserDataActivity activity);
}
