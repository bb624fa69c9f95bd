/*
 * Static setters that write the four package-private dependency fields of
 * AddNormalContactActivity, reachable because both classes share a package.
 * AddWatchContactComponent calls them while injecting that activity. Each setter stores its value
 * as given, with no check, so a null passed here reaches the activity.
 */
package cn.dradaria.care.activities.add_watch_contact;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class AddNormalContactInjector {

    public static void setContactApi(final AddNormalContactActivity activity, final NubiaCareApi contactApi) {
        activity.contactApi = contactApi;
    }

    public static void setUserInfo(final AddNormalContactActivity activity, final UserManager userInfo) {
        activity.userInfo = userInfo;
    }

    public static void setLifecycleProvider(final AddNormalContactActivity activity, final LifecycleSubject<ActivityEvent> lifecycleProvider) {
        activity.lifecycleProvider = lifecycleProvider;
    }

    public static void setLifecycleSubject(final AddNormalContactActivity activity, final LifecycleSubject2<ActivityEvent> lifecycleSubject) {
        activity.lifecycleSubject = lifecycleSubject;
    }
}
