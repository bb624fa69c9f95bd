package com.dorrelix.location.function.security_guard;

import unnamed.EditHolidayPresenter;

/**
 * Writes the presenter directly into the activity's field, which must stay package-visible.
 */
public final class EditHolidayGuardInjector {
    public static void injectEditPresenter(EditHolidayGuardActivity instance,
                                           EditHolidayPresenter presenter) {
        instance.presenter = presenter;
    }
}
