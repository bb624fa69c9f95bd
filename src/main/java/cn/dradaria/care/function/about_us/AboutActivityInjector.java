/*
 * Static setters writing the user manager and API service straight into AboutActivity's
 * package-private fields.
 */
package cn.dradaria.care.function.about_us;

import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class AboutActivityInjector {
  public static void setRouter(AboutActivity instance, UserManager router) {
    instance.router = router;
  }

  public static void setDatabase(AboutActivity instance, NubiaCareApi database) {
    instance.database = database;
  }
}
