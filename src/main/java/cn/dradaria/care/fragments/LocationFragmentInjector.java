/*
 * Static helpers that LocationComponent uses to set a LocationFragment's presenter and Picasso
 * fields after the fragment exists.
 */
package cn.dradaria.care.fragments;

import com.squareup.picasso.Picasso;

public final class LocationFragmentInjector {
    public static void injectPresenter(LocationFragment instance, LocationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPicasso(LocationFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
