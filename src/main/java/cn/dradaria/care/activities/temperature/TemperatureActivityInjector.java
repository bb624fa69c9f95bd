/*
 * Static setters through which the temperature component stores the user manager and the database
 * in TemperatureActivity's fields.
 */
package cn.dradaria.care.activities.temperature;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.UserManager;

public final class TemperatureActivityInjector  {
  /**
   * The user manager is kept in the activity field named deviceInfo.
   */
  public static void injectUserInfo(TemperatureActivity instance, UserManager deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectDatabase(TemperatureActivity instance, MyDataBase database) {
    instance.database = database;
  }

}
