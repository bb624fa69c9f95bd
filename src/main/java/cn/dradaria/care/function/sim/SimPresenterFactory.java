/*
 * Builds a SimPresenter, casting the given object to SimListView; an object of another type throws
 * ClassCastException.
 */
package cn.dradaria.care.function.sim;

import javax.inject.Provider;
import unnamed.SimListView;

public final class SimPresenterFactory {

  public static SimPresenter createPresenter(Object view) {
    return new SimPresenter((SimListView) view);
  }
}
