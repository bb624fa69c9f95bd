/*
 * Static setters that write the activity's package-private injected fields;
 * EditChildrenInfoComponent calls them during injection.
 */
package cn.dradaria.care.activities.edit_children_info;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

public final class EditChildrenInfoInjector {

    public static void setDataHolder(EditChildrenInfoActivity instance,
      UserManager dataHolder) {
        instance.dataHolder = dataHolder;
    }

    public static void setPicasso(EditChildrenInfoActivity instance,
      Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void setDatabase(EditChildrenInfoActivity instance,
      MyDataBase database) {
        instance.database = database;
    }
}
