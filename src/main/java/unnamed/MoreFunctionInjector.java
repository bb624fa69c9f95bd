/*
 * Supplies dependencies to three update and management screens. Which overload runs is chosen at
 * compile time by the static type of the activity passed in.
 */
package unnamed;

import cn.dradaria.care.activities.morefunction.AppManagerActivity;
import cn.dradaria.care.activities.morefunction.AppUpdateActivity;
import cn.dradaria.care.activities.morefunction.FirmwareUpdateActivity;

/**
 * Injects the presenter and services of AppManagerActivity, AppUpdateActivity, FirmwareUpdateActivity.
 */
public interface MoreFunctionInjector {
    void inject(FirmwareUpdateActivity activity);
    void inject(AppUpdateActivity activity);
    void inject(AppManagerActivity activity);
}
