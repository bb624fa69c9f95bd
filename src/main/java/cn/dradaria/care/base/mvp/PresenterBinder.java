/*
 * Stores a presenter in an activity's protected field from outside its class hierarchy; callbacks
 * that passed before binding are not replayed.
 */
package cn.dradaria.care.base.mvp;

import unnamed.LifecycleAware;

public final class PresenterBinder<T extends LifecycleAware> {
    public static <T extends LifecycleAware> void bindPresenter(BasePresenterActivity<T> activity, T presenter){
        activity.presenter = presenter;
    }
}
