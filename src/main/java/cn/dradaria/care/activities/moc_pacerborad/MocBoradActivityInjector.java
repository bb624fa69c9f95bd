/*
 * Static setters that fill the activity's package-private userManager and database fields; the
 * generated component calls them after binding the presenter.
 */
package cn.dradaria.care.activities.moc_pacerborad;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.UserManager;

public final class MocBoradActivityInjector {
    public static void injectUserManager(MocBoradActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectDatabase(MocBoradActivity instance, MyDataBase database) {
        instance.database = database;
    }
}
