/*
 * Writes injected values straight into the activity's package-private fields; the component calls
 * both methods during inject, which initView triggers.
 */
package cn.dradaria.care.function.fogetpassword;

import unnamed.ApiService;
import unnamed.UserManager;

public final class ForgetPasswordInjector {
  public static void injectApiService(final ForgetPasswordActivity instance, final ApiService value) {
    instance.apiService = value;
  }

  public static void injectAccountStore(final ForgetPasswordActivity instance,
      final UserManager value) {
    instance.accountStore = value;
  }
}
