package cn.dradaria.care.function.real_name_auth;

import unnamed.NubiaCareApi;
import unnamed.UserManager;

/**
 * Assigns package-private fields directly, so they must stay non-private.
 */
public final class RealNameInjector {
  public static void injectUserInfo(RealNameActivity instance, UserManager userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectApi(RealNameActivity instance, NubiaCareApi api) {
    instance.api = api;
  }
}
