/*
 * Static setters that write the package-private fields of SubmitApplicationActivity; the
 * component's injectMainActivity calls each of them once for every inject call.
 */
package cn.dradaria.care.activities.submit_application;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class SubmitApplicationInjector {

    public static void setDeviceManager(SubmitApplicationActivity activity, UserManager deviceManager) {
        activity.deviceManager = deviceManager;
    }

    public static void setLifecycleEventSource(SubmitApplicationActivity activity, LifecycleSubject<ActivityEvent> lifecycleEventSource) {
        activity.lifecycleEventSource = lifecycleEventSource;
    }

    public static void setApiService(SubmitApplicationActivity activity, NubiaCareApi apiService) {
        activity.apiService = apiService;
    }
    public static void setLifecycleProvider(SubmitApplicationActivity activity, LifecycleSubject2<ActivityEvent> lifecycleProvider) {
        activity.lifecycleProvider = lifecycleProvider;
    }
}
