/*
 * Static setters, called by EditWatchInfoComponent during inject, that assign the activity's
 * package-private injected fields; the private constructor keeps the class from being
 * instantiated.
 */
package cn.dradaria.care.activities.edit_watch_info;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

public final class EditWatchInfoInjector {
  private EditWatchInfoInjector() {

  }

  public static void injectDeviceRepository(EditWatchInfoActivity instance,
      UserManager deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectPicasso(EditWatchInfoActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectDatabase(EditWatchInfoActivity instance, MyDataBase cn) {
    instance.database = cn;
  }
}
