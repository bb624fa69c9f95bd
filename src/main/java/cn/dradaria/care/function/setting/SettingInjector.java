/*
 * Writes injected dependencies straight into SettingActivity's package-visible fields, one setter
 * per field. The settings component calls all three during inject, and these setters check
 * nothing.
 */
package cn.dradaria.care.function.setting;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.ApiService;
import unnamed.UserManager;

public final class SettingInjector {
  public static void setUserInfo(SettingActivity instance, UserManager userInfo) {
    instance.userInfo = userInfo;
  }

  public static void setDatabase(SettingActivity instance, MyDataBase database) {
    instance.database = database;
  }

  public static void setUpdateService(SettingActivity instance, ApiService updateService) {
    instance.updateService = updateService;
  }
}
