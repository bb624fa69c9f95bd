/*
 * Dagger component contract whose inject call fills ForgetPasswordActivity's injected fields.
 */
package cn.dradaria.care.function.fogetpassword;

interface ForgetPasswordComponent {
  void inject(ForgetPasswordActivity activity);
}
