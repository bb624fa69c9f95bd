/*
 * Fragment counterpart that forwards resume, stop and destroy to a package-visible presenter and
 * clears it on destroy; no start callback is passed on.
 */
package cn.dradaria.care.base.mvp;

import unnamed.LifecycleAware;

public abstract class BasePresenterFragment<T extends LifecycleAware> extends BaseFragment {
    /**
     * Package-private, so only classes in this package can assign it.
     */
    T presenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null){
            presenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null){
            presenter.onStop();
        }
    }
}
