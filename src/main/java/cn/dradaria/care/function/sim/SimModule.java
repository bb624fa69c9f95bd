/*
 * Holds the SimListView that is handed to the presenter; the no-arg constructor leaves it null.
 */
package cn.dradaria.care.function.sim;

import unnamed.SimListView;

/**
 * 提供SimPresenter 所需的View。
 */
class SimModule {
    private final SimListView view;

    SimModule() {
        view = null;
    }

    SimListView getView() {
        return view;
    }

    SimModule(final SimListView view) {
        this.view = view;
    }
}
