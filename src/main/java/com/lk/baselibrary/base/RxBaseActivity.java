/*
 * Base activity built on RxAppCompatActivity. Like BaseActivity, it wraps content under a
 * titlebar, tracks itself in ActivityStack, colours the status bar and animates launches, but it
 * does not lock the orientation. Each setContentView call then runs initView, then initData2
 * (which calls initData), then MyApplication.cancelAllNotificationsIfReady, so subclasses do their
 * setup through these hooks. Loading is shown as an indeterminate spinner laid over the whole
 * window. A down touch that no view consumed hides the soft keyboard. The loading, toast,
 * navigation and context methods are thin delegates to these helpers.
 */
package com.lk.baselibrary.base;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import cn.dradaria.care.R;
import unnamed.ResultHandler;
import unnamed.LifecycleSubject;
import com.trello.rxlifecycle4.android.ActivityEvent;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import unnamed.ActivityStack;
import unnamed.StatusBarUtils;
import unnamed.ThemeAttrIds;
import unnamed.ToastUtils;

public abstract class RxBaseActivity extends RxAppCompatActivity implements LifecycleSubject<ActivityEvent> {

    protected String logTag = "watch";

    /**
     * Null when the titlebar is disabled or before setContentView, and initBackButton dereferences
     * it.
     */
    protected TitlebarView titlebar;

    protected Context context;

    protected Activity activity;

    /**
     * Read only inside setContentView, so enableTitlebar and disableTitlebar must be called before
     * it.
     */
    private boolean showTitlebar = true;

    /**
     * Built by initProgressBar on first show and reused; hiding only makes it invisible.
     */
    protected ProgressBar progressBar;

    /**
     * registerForActivityResult, handed back as a ResultHandler.
     */
    protected <I, O> ResultHandler<I> registerForResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return ResultHandler.of(registerForActivityResult(contract, callback));
    }

    /**
     * Same as registerForResult, with the same registration timing rule.
     */
    protected <I, O> ResultHandler<I> registerLauncher(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForResult(contract, callback);
    }

    private void initTitlebar() {
        if (showTitlebar) {
            titlebar.setColor(R.color.primary);
            titlebar.setLeftImgClickListener(this::onLeftImgClick);
        }
    }

    private void onLeftImgClick(View view) {
        onBackPressed();
    }

    /**
     * Passes every event straight to the platform.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.debugWithTag(logTag, "Activity: " + this.getClass().getSimpleName());
        // Paired with ActivityStack.pop, which runs after super.onDestroy.
        ActivityStack.push(this);
        context = this;
        activity = this;
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.primary));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.pop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty space
     * closes the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With nothing focused, or with a focused view that has no window, there is no
            // keyboard session to close.
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is set directly first; with the titlebar on, it is inflated again and the
        // wrapper replaces it.
        super.setContentView(layoutResID);
        if (showTitlebar) {
            LinearLayout mainLayout = new LinearLayout(this);
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mainLayout.addView(titlebar = new TitlebarView(this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mainLayout.addView(inflater.inflate(layoutResID, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            super.setContentView(mainLayout);
            initTitlebar();
        }
        // Runs after the final content is in place, so views can be looked up. Calling
        // setContentView again runs initView and initData2 again.
        initView();
        initData2();

        // Runs on every setContentView, in both overloads.
        MyApplication.cancelAllNotificationsIfReady();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(ThemeAttrIds.primaryAttr, ThemeAttrIds.secondaryAttr);
    }

    @Override
    public void setContentView(View view) {
        if (showTitlebar) {
            LinearLayout mainLayout = new LinearLayout(this);
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            mainLayout.addView(titlebar = new TitlebarView(this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mainLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            super.setContentView(mainLayout);
            initTitlebar();
        } else {
            super.setContentView(view);
        }
        initView();
        initData2();

        MyApplication.cancelAllNotificationsIfReady();
    }

    /**
     * Called from both setContentView overloads once the content is attached.
     */
    public abstract void initView();

    /**
     * Runs after initView; screens fill in this or initData.
     */
    public void initData2() {
        // A subclass that overrides this without calling super skips initData.
        initData();
    }

    public void initData() {
    }


    public void enableTitlebar() {
        this.showTitlebar = true;
    }

    public void disableTitlebar() {
        this.showTitlebar = false;
    }

    /**
     * Kinds 0 and 2 only set the colour. Kind 1 also sets the light status bar flag, which
     * replaces all other system UI flags because setSystemUiVisibility sets the whole value. Any
     * other kind ignores option and goes transparent, so setStatusBarStyle(c, 5) never uses c.
     */
    public void setStatusBarStyle(int option, int kind) {
        switch (kind) {
            case 0:
                StatusBarUtils.setStatusBarColor(this, option);
                break;
            case 1:
                StatusBarUtils.setStatusBarColor(this, option);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case 2:
                StatusBarUtils.setStatusBarColor(this, option);
                break;
            default:
                StatusBarUtils.setTransparentStatusBar(this);
        }
    }

    protected void showDefaultLoading() {
        // Shows the same overlay spinner as every other loading method here.
        showProgressBar(R.string.loadingTip);
    }

    protected void showLoading(String message) {
        // Builds the overlay on the first call, then makes it visible.
        if (progressBar == null) {
            initProgressBar();
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    /**
     * The screen itself, for presenters that need a context.
     */
    public Context getContext() {
        // Same object as the context and activity fields.
        return this;
    }

    public void showLoading(int msgId) {
        showProgressBar(msgId);
    }

    public void dismissLoading() {
        // dismissLoading and hideLoading both call hideProgressBar and have the same effect.
        hideProgressBar();
    }

    public void hideLoading() {
        hideProgressBar();
    }

    public void navigateTo(Class c) {
        // Explicit intent with no extras. context is this activity, so the call goes through the
        // overridden startActivity and gets the transition.
        Intent intent = new Intent(this, c);
        context.startActivity(intent);
    }

    public void startActivityDirect(Intent intent) {
        // Calls super directly, bypassing the transition applied by the overridden startActivity.
        super.startActivity(intent);
    }

    /**
     * Builds a full-size layer that centres the spinner. Each call adds another layer, which is
     * why callers run it only while progressBar is null.
     */
    void initProgressBar() {
        progressBar = new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getDrawable(R.drawable.progressicon));
        progressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(progressBar);
        ViewGroup decorView = findViewById(android.R.id.content);
        // Climbs to the top of the window, so the layer covers the titlebar as well as the
        // content.
        View rootView = decorView.getRootView();
        ((ViewGroup) rootView).addView(relativeLayout, rp);
    }

    /**
     * Requires titlebar to be non-null; the button finishes the screen directly instead of going
     * through onBackPressed.
     */
    protected void initBackButton() {
        titlebar.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 隐藏进度条
     */
    protected void hideProgressBar() {
        if (progressBar != null) {
            // Only hides the spinner; the full-size wrapper stays attached to the window.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示进度条
     */
    protected void showProgressBar(int msgId) {
        if (progressBar == null) {
            initProgressBar();
        }
        progressBar.setVisibility(View.VISIBLE);
    }

}
