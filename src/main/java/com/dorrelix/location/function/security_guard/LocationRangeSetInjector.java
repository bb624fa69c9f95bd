/*
 * Field-injection helpers that write a LocationRangePresenter and a Picasso instance into a
 * LocationRangeSetActivity.
 */
package com.dorrelix.location.function.security_guard;

import com.squareup.picasso.Picasso;

import unnamed.LocationRangePresenter;

public final class LocationRangeSetInjector {
    /**
     * Writes to the field named presenter; it must run before the activity reads it.
     */
    public static void injectLocationPresenter(LocationRangeSetActivity instance,
                                               LocationRangePresenter locationPresenter) {
        instance.presenter = locationPresenter;
    }

    public static void injectPicasso(LocationRangeSetActivity instance,
                                     Picasso picasso) {
        instance.picasso = picasso;
    }
}
