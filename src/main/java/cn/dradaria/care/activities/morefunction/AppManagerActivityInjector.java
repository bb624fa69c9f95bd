/*
 * Assigns a Picasso instance straight into the picasso field of an AppManagerActivity.
 */
package cn.dradaria.care.activities.morefunction;

import com.squareup.picasso.Picasso;

public final class AppManagerActivityInjector {
  public static void injectPicasso(AppManagerActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
