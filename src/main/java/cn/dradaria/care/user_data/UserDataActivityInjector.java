/*
 * Writes the UserDataPresenter built by the component into UserDataActivity's package-private
 * presenter field.
 */
package cn.dradaria.care.user_data;

import unnamed.UserDataPresenter;

public final class UserDataActivityInjector {
    
    public static void injectPresenter(
            UserDataActivity instance, UserDataPresenter presenter) {
        instance.presenter = presenter;
    }
}
