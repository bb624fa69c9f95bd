/*
 * Writes a HolidayGuardPresenter into a HolidayGuardActivity's presenter field; this must happen
 * before the activity uses it.
 */
package com.dorrelix.location.function.security_guard;

import unnamed.HolidayGuardPresenter;

public final class HolidayGuardInjector {
    public static void injectHolidayGuardPresenter(HolidayGuardActivity instance,
                                                   HolidayGuardPresenter holidayGuardPresenter) {
        instance.presenter = holidayGuardPresenter;
    }
}
