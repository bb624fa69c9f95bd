/*
 * Fragment base that builds its view once through createView and returns the same rootView from
 * every later onCreateView, so a recreated view hierarchy reuses the first one and keeps its
 * state.
 */
package cn.dradaria.care.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle4.components.support.RxFragment;

import unnamed.BaseView2;

public abstract class BaseFragment extends RxFragment implements BaseView2 {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
