/*
 * Assigns the PasswordResetPresenter built by UserDataComponent to SetPasswordActivity's
 * package-private presenter field.
 */
package cn.dradaria.care.user_data;

import unnamed.PasswordResetPresenter;

/**
 * 设置密码生成的injector
 */
public final class SetPasswordActivityInjector {
    
    public static void injectPresenter(
            SetPasswordActivity instance, PasswordResetPresenter presenter) {
        instance.presenter = presenter;
    }
}
