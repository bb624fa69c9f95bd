/*
 * Stores the SecurityVerificationPresenter built by UserDataComponent in the activity's
 * package-private presenter field.
 */
package cn.dradaria.care.user_data;

import unnamed.SecurityVerificationPresenter;

public final class SecurityVerificationActivityInjector {//安全验证

    public static void injectPresenter(
            SecurityVerificationActivity instance, SecurityVerificationPresenter presenter) {
        instance.presenter = presenter;
    }
}
