/*
 * Static setters used by DaggerLocationModeComponent to fill LocationModeActivity's
 * package-private user-manager and database fields; each call overwrites its field.
 */
package cn.dradaria.care.activities.locationmode;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.UserManager;

public final class LocationModeFieldInjector {
  public static void injectUserInfo(LocationModeActivity activity, UserManager userManager) {
    activity.userInfo = userManager;
  }

  public static void injectDatabase(LocationModeActivity activity, MyDataBase db) {
    activity.database = db;
  }
}
