/*
 * Field-injection helpers that write a Picasso instance and a GuardRulePresenter2 straight into a
 * DrawRegionActivity.
 */
package com.dorrelix.location.function.security_guard;

import com.squareup.picasso.Picasso;

import unnamed.GuardRulePresenter2;

public final class DrawRegionInjector {
    public static void injectPicasso(DrawRegionActivity instance,
                                     Picasso picasso) {
        instance.picasso = picasso;
    }

    /**
     * Writes to the activity's field named presenter; it must run before the activity reads it.
     */
    public static void injectRegionPresenter(DrawRegionActivity instance,
                                             GuardRulePresenter2 regionPresenter) {
        instance.presenter = regionPresenter;
    }
}
