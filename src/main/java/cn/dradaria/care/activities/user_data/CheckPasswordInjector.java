/*
 * Assigns the presenter to CheckPasswordActivity's package-visible field.
 */
package cn.dradaria.care.activities.user_data;

import unnamed.CheckPasswordPresenter;

public final class CheckPasswordInjector {

    public static void injectPresenter(
            CheckPasswordActivity activity,
            CheckPasswordPresenter presenter
    ) {
        activity.presenter = presenter;
    }
}
