/*
 * Static setters that write the dependencies FindWatchComponent produces straight into
 * FindWatchActivity's package-private fields, one method per field, with no checks of their own.
 */
package cn.dradaria.care.activities.find_watch;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.LifecycleSubject2;
import unnamed.UserManager;

public final class FindWatchInjector {

    public static void injectAccountManager(FindWatchActivity target, UserManager accountManager){

        target.accountManager = accountManager;

    }

    public static void injectApiService(FindWatchActivity target, ApiService apiService){

        target.apiService = apiService;
    }

    public static void injectLifecycleProvider(FindWatchActivity target, LifecycleSubject2<ActivityEvent> lifecycleProvider){

        target.lifecycleProvider = lifecycleProvider;
    }
}
