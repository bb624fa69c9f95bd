/*
 * Writes an EditHolidayGuardPresenter into an EditHolidayGuardActivity's presenter field; this
 * must happen before the activity uses that field.
 */
package com.dorrelix.location.function.security_guard;

import unnamed.EditHolidayGuardPresenter;

public final class EditHolidayGuardInjector {
    public static void injectEditPresenter(EditHolidayGuardActivity instance,
                                           EditHolidayGuardPresenter presenter) {
        instance.presenter = presenter;
    }
}
