/*
 * Hands a WatchWifiPresenter to a ChooseWifiActivity by writing it straight into the activity's
 * presenter field.
 */
package com.dorrelix.location.function.security_guard;

import unnamed.WatchWifiPresenter;

public final class ChooseWifiBinder {

    public static void bindWifi(ChooseWifiActivity activity,
                                    WatchWifiPresenter watchWifiPresenter) {
        activity.presenter = watchWifiPresenter;
    }
}
