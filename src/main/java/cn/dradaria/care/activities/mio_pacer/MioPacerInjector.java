/*
 * Assigns the user manager and database to the activity's package-visible fields, letting
 * MioPacerComponent fill them from outside the class during injection.
 */
package cn.dradaria.care.activities.mio_pacer;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.UserManager;

public final class MioPacerInjector {

    public static void setSession(MioPacerActivity instance, UserManager session) {
        instance.session = session;
    }


    public static void setDatabase(MioPacerActivity instance, MyDataBase database) {
        instance.database = database;
    }
}
