/*
 * Binds a presenter to its activity through PresenterBinder; the generic bound makes the types
 * match.
 */
package cn.dradaria.care.base.mvp;

import unnamed.LifecycleAware;

public final class BasePresenterActivityInjector {
    public static <T extends LifecycleAware> void injectPresenter(BasePresenterActivity<T> activity, T presenter) {
        PresenterBinder.bindPresenter(activity, presenter);
    }
}
