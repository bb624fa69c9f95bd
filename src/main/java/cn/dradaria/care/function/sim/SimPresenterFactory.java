package cn.dradaria.care.function.sim;

import unnamed.SimListView;
import unnamed.u81;

public final class SimPresenterFactory implements u81 {

  public static SimPresenter createPresenter(Object view) {
    return new SimPresenter((SimListView) view);
  }
}
