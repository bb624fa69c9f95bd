/*
 * Hands a LocationHelper to a ChooseLocationActivity by writing it straight into the activity's
 * locationPresenter field.
 */
package com.dorrelix.location.function.security_guard;

import com.dorrelix.location.function.location.LocationHelper;

public final class ChooseLocationBinder {

    public static void bindLocation(ChooseLocationActivity activity,
                                       LocationHelper locationPresenter) {
        activity.locationPresenter = locationPresenter;
    }
}
