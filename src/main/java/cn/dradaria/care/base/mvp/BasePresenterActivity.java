/*
 * Activity base with an optional presenter, which each forwarded lifecycle callback reaches only
 * after the activity's own super call has run.
 */
package cn.dradaria.care.base.mvp;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import unnamed.LifecycleAware;

/**
 * Forwards start, resume, stop and destroy to the presenter set by PresenterBinder. With none bound,
 * these calls are skipped.
 */
public abstract class BasePresenterActivity<T extends LifecycleAware> extends BaseActivity {
    /**
     * Set through PresenterBinder.bindPresenter; null means no presenter, and onDestroy clears it
     * after forwarding the call.
     */
    protected T presenter;

    /**
     * A screen builds and binds its presenter here; a screen without one keeps this empty.
     */
    protected void initPresenter() {
    }

    @Override
    public void hideLoading() {
        // Passes straight through to BaseActivity's spinner handling.
        super.hideLoading();
    }

    @Override
    public void showProgress(int visibility) {
        // Passes straight through; BaseActivity ignores the visibility value.
        super.showProgress(visibility);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.onDestroy();
            // Cleared so the presenter is not reached again through this activity.
            presenter = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null){
            presenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
