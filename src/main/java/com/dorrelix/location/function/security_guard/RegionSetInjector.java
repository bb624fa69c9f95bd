/*
 * Field-injection helpers that write a Picasso instance and a RegionSetPresenter into a
 * RegionSetActivity.
 */
package com.dorrelix.location.function.security_guard;

import com.squareup.picasso.Picasso;

import unnamed.RegionSetPresenter;

public final class RegionSetInjector {
    public static void injectPicasso(RegionSetActivity instance,
                                     Picasso picasso) {
        instance.picasso = picasso;
    }

    /**
     * Sets the activity's presenter field; it must run before the activity uses it.
     */
    public static void injectRegionSetPresenter(RegionSetActivity instance,
                                                RegionSetPresenter regionSetPresenter) {
        instance.presenter = regionSetPresenter;
    }
}
