/*
 * Assigns the three package-visible fields of DeviceMsgActivity directly; DeviceMsgComponent calls
 * these during inject, after binding the presenter.
 */
package cn.dradaria.care.activities.device_msg;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.UserManager;

/**
 * Sets the injected fields of DeviceMsgActivity.
 */
public final class DeviceMsgInjector {

    public static void injectDeviceStore(DeviceMsgActivity instance, UserManager d) {
        instance.deviceStore = d;
    }

    public static void injectPicasso(DeviceMsgActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectDatabase(DeviceMsgActivity instance, MyDataBase database) {
        instance.database = database;
    }
}
