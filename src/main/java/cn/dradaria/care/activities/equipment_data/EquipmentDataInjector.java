/*
 * Static setters that write the user manager, Picasso and database straight into fields of
 * EquipmentDataActivity; the component calls them after binding the presenter.
 */
package cn.dradaria.care.activities.equipment_data;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

public final class EquipmentDataInjector {
   public static void injectDataManager(EquipmentDataActivity activity, UserManager dataManager) {
      activity.accountManager = dataManager;
   }

   public static void injectPicasso(EquipmentDataActivity activity, Picasso picasso) {
      activity.picasso = picasso;
   }

   public static void injectDatabase(EquipmentDataActivity activity, MyDataBase database) {
      activity.database = database;
   }
}
