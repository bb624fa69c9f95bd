/*
 * Base fragment whose subclasses build their view through createView, and the result is kept in
 * rootView. Visibility is reported through onVisibleChanged. onViewCreated covers a fragment that
 * is already visible when its view is built, and setUserVisibleHint reports later changes, with
 * lazyLoaded making sure a false report only follows a true one. An indeterminate spinner can be
 * laid over the host activity's whole window on demand, and onDestroy removes it again.
 * registerForResult wraps an activity-result launcher in a ResultHandler.
 */
package com.lk.baselibrary.base;

import cn.dradaria.care.R;

import com.trello.rxlifecycle4.android.FragmentEvent;
import unnamed.LifecycleSubject;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle4.components.support.RxFragment;

import unnamed.ResultHandler;

public abstract class BaseFragment extends RxFragment implements LifecycleSubject<FragmentEvent> {

    protected View rootView;

    protected Context context;

    /**
     * Set once a visibility hint arrives after the view exists, and reset only in onCreate. While
     * it is true, onViewCreated stops reporting visibility itself.
     */
    private boolean viewReady;
    /**
     * True after a visible report; a hidden report is sent only while it is true, then it is
     * cleared.
     */
    protected boolean lazyLoaded;
    protected Activity activity;

    protected ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();
        resetLoadState();
    }

    private void resetLoadState() {
        viewReady = false;
        lazyLoaded = false;
    }

    /**
     * Needs activity set (from onCreate) and the activity's content view in place. Each call adds
     * a new full-size centring layer.
     */
    void initProgressBar() {
        progressBar = new ProgressBar(activity);
        progressBar.setIndeterminateDrawable(getContext().getDrawable(R.drawable.progressicon));
        progressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(progressBar);
        ViewGroup decorView = activity.findViewById(android.R.id.content);
        // getRootView climbs to the top of the window, so the spinner overlays the whole window,
        // not just the content area.
        View rootView = decorView.getRootView();
        ((ViewGroup) rootView).addView(relativeLayout, rp);
    }


    /**
     * registerForActivityResult, handed back as a ResultHandler.
     */
    protected <I, O> ResultHandler<I> registerForResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Follows registerForActivityResult's rule that it must be called before the fragment
        // reaches STARTED.
        return ResultHandler.of(registerForActivityResult(contract, callback));
    }

    /**
     * 隐藏进度条
     */
    protected void hideProgressBar() {
        if (progressBar != null) {
            // Only hides the spinner; its full-size wrapper stays attached until onDestroy.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示进度条
     */
    protected void showProgressBar(int msgId) {
        // The spinner is built on the first show and reused after that.
        if (progressBar == null) {
            initProgressBar();
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so setUserVisibleHint can tell whether the view exists yet.
        rootView = createView(inflater,container,savedInstanceState);
        return rootView;
    }

    public abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) ;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a hint that arrived before the view existed, which setUserVisibleHint ignored.
        // For example, a pager's first visible page reports true here.
        if (!viewReady && getUserVisibleHint()) {
            lazyLoaded = true;
            onVisibleChanged(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes the wrapper layer from the activity's window, which outlives this fragment.
        // Nulling the field makes the next show rebuild the spinner.
        if (progressBar != null) {
            View layer = (View) progressBar.getParent();
            if (layer != null && layer.getParent() instanceof ViewGroup) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
            progressBar = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreateView are dropped, and onViewCreated picks up the
        // visible case.
        if (rootView == null) {
            return;
        }
        viewReady = true;
        // Every true hint reports visible, even a repeated one. A false hint reports only after a
        // true: for true, false, false, the calls are onVisibleChanged(true) then
        // onVisibleChanged(false) once.
        if (isVisibleToUser) {
            lazyLoaded = true;
            onVisibleChanged(true);
        } else {
            if (lazyLoaded) {
                lazyLoaded = false;
                onVisibleChanged(false);
            }
        }
    }

    /**
     * UI可见性变化时的回调
     *
     * @param isVisible 是否可见
     */
    protected void onVisibleChanged(boolean isVisible) {

    }

}
