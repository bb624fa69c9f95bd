package cn.dradaria.care.activities.watch_management;

/**
 * Injects the presenter and services of WatchManagementActivity.
 */
public interface WatchManagementInjector {
    void inject(WatchManagementActivity activity);
}
