package unnamed;

import cn.dradaria.care.activities.user_data.CheckPasswordActivity;

/**
 * Injects the password check screen (DaggerCheckPasswordComponent builds it).
 */
public interface CheckPasswordComponent {
    void inject(CheckPasswordActivity activity);
}
