package cn.dradaria.care.function.sim;

import unnamed.NullChecks;
import unnamed.SimListView;
import unnamed.u81;

public final class SimViewProvider implements u81 {

  public static SimListView provideView(SimModule instance) {
    return NullChecks.requireNonNullProvides(instance.getView());
  }
}
