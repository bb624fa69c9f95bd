/*
 * Static helpers that write a device info source and a database straight into a
 * HeartDeticalActivity's fields; HeartDeticalComponent calls both while injecting.
 */
package cn.dradaria.care.activities.heart_breat;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.DeviceInfoSource;

public final class HeartDeticalActivityInjector {
    public static void injectDeviceInfoSource(HeartDeticalActivity instance, DeviceInfoSource dm) {
        instance.deviceManager = dm;
    }

    public static void injectDatabase(HeartDeticalActivity instance, MyDataBase database) {
        instance.dataBase = database;
    }
}
