/*
 * Writes the given presenter directly into the fragment's presenter field.
 */
package cn.dradaria.care.fragments.sports;

public final class SportsFragmentInjector {
  public static void inject(SportsFragment instance, SportsPresenter moduleFactory) {
    instance.presenter = moduleFactory;
  }
}
