/*
 * Static setters that write the user manager and API service into RealNameActivity's
 * package-private fields during RealNameComponent injection.
 */
package cn.dradaria.care.function.real_name_auth;

import unnamed.ApiService;
import unnamed.UserManager;

public final class RealNameInjector {
  public static void injectUserInfo(RealNameActivity instance, UserManager userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectApi(RealNameActivity instance, ApiService api) {
    instance.api = api;
  }
}
