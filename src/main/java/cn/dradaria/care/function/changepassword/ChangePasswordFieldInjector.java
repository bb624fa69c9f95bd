/*
 * Static setters that write injected dependencies straight into ChangePasswordActivity's
 * package-private fields, so the component needs no constructor or setter on the activity.
 */
package cn.dradaria.care.function.changepassword;

import unnamed.ApiService;
import unnamed.UserManager;

public final class ChangePasswordFieldInjector {

  public static void setPasswordService(ChangePasswordActivity instance, ApiService passwordService) {
    instance.passwordService = passwordService;
  }

  public static void setUserManager(ChangePasswordActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
