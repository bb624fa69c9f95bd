/*
 * Static setters that assign the presenter, device info source, database and preference store
 * straight into MainActivity's fields; DaggerMainComponent calls all four in one pass.
 */
package cn.dradaria.care.activities.main;

import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.DeviceInfoSource;
import unnamed.PreferenceStore;

public final class MainActivityInjector {
    public MainActivityInjector() {
    }

    public static void injectPresenter(MainActivity target, MainPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectHelper(MainActivity target, DeviceInfoSource helper) {
        target.deviceInfoSource = helper;
    }

    public static void injectDatabase(MainActivity target, MyDataBase database) {
        target.database = database;
    }

    public static void injectRepository(MainActivity target, PreferenceStore repository) {
        target.preferenceStore = repository;
    }
}
