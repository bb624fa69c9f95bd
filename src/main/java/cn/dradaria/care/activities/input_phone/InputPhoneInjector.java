/*
 * Sets each of InputPhoneActivity's four injected fields by direct assignment. This relies on
 * those fields being package-private in the same package. The component calls all four setters on
 * every inject.
 */
package cn.dradaria.care.activities.input_phone;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject2;
import unnamed.ApiService;
import unnamed.UserManager;

public final class InputPhoneInjector {
    public static void setDeviceInfoProvider(InputPhoneActivity activity, UserManager deviceInfoProvider) {
        activity.deviceInfoProvider = deviceInfoProvider;
    }

    public static void setApiService(InputPhoneActivity activity, ApiService apiService) {
        activity.apiService = apiService;
    }

    public static void setLifecycleProvider(InputPhoneActivity activity, LifecycleSubject2<ActivityEvent> lifecycleProvider) {
        activity.lifecycleProvider = lifecycleProvider;
    }

    public static void setDatabase(InputPhoneActivity activity, MyDataBase database) {
        activity.database = database;
    }
}
