/*
 * Writes the given CommonLocationPresenter into SetCommonLocationActivity's presenter field for
 * GuardComponent's injection.
 */
package com.dorrelix.location.function.location;

public final class SetCommonLocationInjector {
  public static void injectPresenter(SetCommonLocationActivity instance,
      CommonLocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
