/*
 * Stores a presenter in a ResetpasswordActivity, casting the given object to
 * ResetPasswordPresenter.
 */
package cn.dradaria.care.user_data;

/**
 * 忘记密码生成的injector
 */
public final class ResetpasswordActivityInjector {
    
    public static void injectPresenter(
            ResetpasswordActivity instance, Object presenter) {
        instance.presenter = (ResetPasswordPresenter) presenter;
    }
}
