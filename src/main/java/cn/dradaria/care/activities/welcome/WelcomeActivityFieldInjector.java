package cn.dradaria.care.activities.welcome;

import unnamed.UserManager;
import unnamed.WelcomePresenter;

/**
 * Static setters for WelcomeActivity's package-private fields. Renaming those fields breaks these
 * assignments.
 */
public final class WelcomeActivityFieldInjector {

  /**
   * @param instance WelcomeActivity instance to be injected with cache
   * @param cache UserManager instance to assign
   */
  public static void setCache(WelcomeActivity instance, UserManager cache) {
    instance.cache = cache;
  }

  /**
   * @param instance WelcomeActivity instance to be injected with dataCache
   * @param dataCache UserManager instance to assign
   */
  public static void setDataCache(WelcomeActivity instance, UserManager dataCache) {
    instance.dataCache = dataCache;
  }

  /**
   * @param instance WelcomeActivity instance to be injected with presenter
   * @param presenter WelcomePresenter instance to assign
   */
  public static void setPresenter(WelcomeActivity instance, WelcomePresenter presenter) {
    instance.presenter = presenter;
  }

}
