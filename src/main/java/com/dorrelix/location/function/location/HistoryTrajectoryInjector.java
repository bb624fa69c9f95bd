/*
 * Static helpers that write a presenter and a Picasso instance into HistoryTrajectoryActivity's
 * fields; GuardComponent calls both when injecting that activity.
 */
package com.dorrelix.location.function.location;

import com.squareup.picasso.Picasso;

import unnamed.HistoryTrajectoryPresenter;

public final class HistoryTrajectoryInjector {
  public static void injectPresenter(HistoryTrajectoryActivity instance, HistoryTrajectoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(HistoryTrajectoryActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
