/*
 * Static helpers that each write one dependency straight into a field of a ControlTimeActivity,
 * with no checks and no return value. They must run once the activity exists and before those
 * fields are read.
 */
package cn.dradaria.care.activities.app_control;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.DeviceInfoSource;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;

public final class ControlTimeActivityInjector {
  public static void injectApiService(ControlTimeActivity instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDeviceInfoSource(ControlTimeActivity instance,
      DeviceInfoSource userStore) {
    instance.userStore = userStore;
  }

  /**
   * The LifecycleSubject goes into lifecycleTransformer and the LifecycleSubject2 below into
   * lifecycleSubject, so the two types stay in separate fields.
   */
  public static void injectLifecycleSubject(ControlTimeActivity instance,
      LifecycleSubject<ActivityEvent> lifecycleTransformer) {
    instance.lifecycleTransformer = lifecycleTransformer;
  }

  public static void injectLifecycleProvider(ControlTimeActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleSubject) {
    instance.lifecycleSubject = lifecycleSubject;
  }

  public static void injectDataBase(ControlTimeActivity instance,
      MyDataBase database) {
    instance.database = database;
  }
}
