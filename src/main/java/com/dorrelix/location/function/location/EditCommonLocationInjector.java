/*
 * Writes the given presenter into EditCommonLocationActivity's presenter field for
 * GuardComponent's injection.
 */
package com.dorrelix.location.function.location;

import unnamed.EditCommonLocationPresenter;

public final class EditCommonLocationInjector {
  public static void injectPresenter(EditCommonLocationActivity instance,
      EditCommonLocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
