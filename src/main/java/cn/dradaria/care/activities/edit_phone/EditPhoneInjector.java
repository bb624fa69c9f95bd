/*
 * Static setters that EditPhoneComponent uses to store the app's UserManager and database into
 * EditPhoneActivity's package-visible fields.
 */
package cn.dradaria.care.activities.edit_phone;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.UserManager;

public final class EditPhoneInjector {
  public static void injectUserManager(EditPhoneActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectDatabase(EditPhoneActivity instance, MyDataBase database) {
    instance.database = database;
  }
}
