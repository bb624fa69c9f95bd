/*
 * Single-method contract through which a ChangePasswordActivity gets its dependencies injected.
 */
package cn.dradaria.care.function.changepassword;

interface ChangePasswordComponent {

  void inject(ChangePasswordActivity activity);

}
