/*
 * Sets three dependencies of an AddWatchActivity straight into its fields, one static method per
 * field: the user manager into loginSession, the Picasso loader into imageLoader and the Room
 * database into database.
 */
package cn.dradaria.care.activities.equipment_data;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

public final class AddWatchInjector {
    public static void injectUserManager(AddWatchActivity instance, UserManager sessionManager) {
        instance.loginSession = sessionManager;
    }

    public static void injectPicasso(AddWatchActivity instance, Picasso imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectDataBase(AddWatchActivity instance, MyDataBase appDatabase) {
        instance.database = appDatabase;
    }
}
