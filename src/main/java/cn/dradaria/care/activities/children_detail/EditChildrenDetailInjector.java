/*
 * Static setters that write the activity's package-private fields. ChildrenDetailComponent calls
 * them right after binding the presenter.
 */
package cn.dradaria.care.activities.children_detail;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.DeviceInfoSource;

public final class EditChildrenDetailInjector {
  public static void injectDeviceInfoStore(EditChildrenDetailActivity instance,
      DeviceInfoSource deviceInfoStore) {
    instance.deviceInfoStore = deviceInfoStore;
  }

  public static void injectPicasso(EditChildrenDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectDatabase(EditChildrenDetailActivity instance, MyDataBase database) {
    instance.database = database;
  }
}
