/*
 * Static helpers that each write one dependency straight into a field of an
 * AppControlListActivity, with no checks and no return value. Whoever assembles the activity calls
 * them once it exists and before those fields are read.
 */
package cn.dradaria.care.activities.app_control;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.DeviceInfoSource;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;

public final class AppControlListActivityInjector {
  public static void injectApiService(
      AppControlListActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDeviceInfoSource(
      AppControlListActivity instance, DeviceInfoSource userStore) {
    instance.userStore = userStore;
  }

  /**
   * Stores the LifecycleSubject in the field named lifecycleTransformer, while the
   * LifecycleSubject2 below goes into lifecycleSubject, so the two types stay in separate fields.
   */
  public static void injectLifecycleSubject(
      AppControlListActivity instance,
      LifecycleSubject<ActivityEvent> lifecycleTransformer) {
    instance.lifecycleTransformer = lifecycleTransformer;
  }

  public static void injectLifecycleProvider(
      AppControlListActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleSubject) {
    instance.lifecycleSubject = lifecycleSubject;
  }

  public static void injectDataBase(AppControlListActivity instance,
      MyDataBase database) {
    instance.database = database;
  }
}
