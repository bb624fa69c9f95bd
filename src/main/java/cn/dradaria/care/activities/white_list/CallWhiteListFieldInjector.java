package cn.dradaria.care.activities.white_list;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.CareApi;
import unnamed.LifecycleSubject2;
import unnamed.UserManager;

/**
 * Static setters for CallWhiteListActivity's package-private fields. The component calls them in
 * this order: user manager, API service, request manager.
 */
public final class CallWhiteListFieldInjector {

  /**
   * @param instance CallWhiteListActivity instance to be injected with apiService
   * @param apiService CareApi instance to assign
   */
  public static void setApiService(CallWhiteListActivity instance, CareApi apiService) {
    instance.apiService = apiService;
  }

  /**
   * @param instance CallWhiteListActivity instance to be injected with requestManager
   * @param requestManager LifecycleSubject2 instance to assign
   */
  public static void setRequestManager(CallWhiteListActivity instance,
      LifecycleSubject2<ActivityEvent> requestManager) {
    instance.requestManager = requestManager;
  }

  /**
   * @param instance CallWhiteListActivity instance to be injected with userInfo
   * @param userInfo UserManager instance to assign
   */
  public static void setUserInfo(CallWhiteListActivity instance, UserManager userInfo) {
    instance.userInfo = userInfo;
  }
}
