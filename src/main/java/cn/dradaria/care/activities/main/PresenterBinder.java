/*
 * Public static entry that makes a MainPresenter register itself with its view.
 */
package cn.dradaria.care.activities.main;

public final class PresenterBinder {
    public static void attachPresenter(MainPresenter mainPresenter) {
        mainPresenter.registerWithView();
    }
}
