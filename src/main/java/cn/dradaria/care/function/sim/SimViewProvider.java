/*
 * Takes the view out of a SimModule and rejects a null one through NullChecks.
 */
package cn.dradaria.care.function.sim;

import javax.inject.Provider;
import unnamed.NullChecks;
import unnamed.SimListView;

public final class SimViewProvider {

  public static SimListView provideView(SimModule instance) {
    return NullChecks.requireNonNullProvides(instance.getView());
  }
}
