/*
 * Static setters that the photo component calls to hand the user manager, the database and the
 * Picasso image loader into a TakePhotoActivity's fields.
 */
package cn.dradaria.care.activities.take_photo;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

public final class TakePhotoActivityInjector {
  public static void injectUserInfo(TakePhotoActivity instance, UserManager userInfo) {
    // The user manager is stored in the activity field named deviceManager.
    instance.deviceManager = userInfo;
  }

  public static void injectDatabase(TakePhotoActivity instance, MyDataBase database) {
    instance.database = database;
  }

  public static void injectPicasso(TakePhotoActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
