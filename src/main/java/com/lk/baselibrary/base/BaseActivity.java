/*
 * Wraps each screen's content in a vertical layout with a titlebar on top, unless disableTitlebar
 * was called before setContentView. On create, the activity logs its class name, pushes itself
 * onto ActivityStack, locks portrait orientation and colours the status bar. On destroy it pops
 * itself again. Every startActivity call applies a transition. A single loading dialog is created
 * on first use and reused, and onDestroy dismisses it. The titlebar field is filled in only by
 * setContentView, so initBackButton must run after it.
 */
package com.lk.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.customview.TitlebarView;

import unnamed.ActivityStack;
import unnamed.LoadingDialog;
import unnamed.StatusBarUtils;
import unnamed.ThemeAttrIds;

/**
 * 基类Activity，处理显示和隐藏titlebar
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Tag passed to Logs.debugWithTag in onCreate, so any change must be made before
     * super.onCreate runs.
     */
    protected String logTag = "watch";

    /**
     * Stays null when the titlebar is disabled or before setContentView, and initBackButton
     * dereferences it.
     */
    protected TitlebarView titlebar;

    protected Context context;

    /**
     * Read only inside setContentView, so disableTitlebar has an effect only when called before
     * the content is set.
     */
    private boolean showTitlebar = true;

    /**
     * Created lazily by showLoadingDialog and then reused, so the message text is simply
     * overwritten on later calls.
     */
    protected LoadingDialog loadingDialog;

    private void initTitlebar() {
        if (showTitlebar) {
            titlebar.setColor(R.color.primary);
            // The left image acts like the system back key, while initBackButton's left button
            // finishes the screen directly.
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
        Logs.debugWithTag(logTag,"Activity: "+this.getClass().getSimpleName());
        // Paired with ActivityStack.pop in onDestroy.
        ActivityStack.push(this);
        context = this;
        //锁定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtils.setStatusBarColor(this,getColor(R.color.primary));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the dialog's window still exists.
        dismissLoadingDialog();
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


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is first set directly, which stays the final content when the titlebar is
        // off; with it on, the layout is inflated again and the wrapper replaces it.
        super.setContentView(layoutResID);
        if (showTitlebar) {
            LinearLayout mainLayout = new LinearLayout(this);
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The titlebar takes only its own height at the top, and the content below is given
            // MATCH_PARENT to fill the rest.
            mainLayout.addView(titlebar = new TitlebarView(this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflated with a null parent because the wrapper adds it with its own layout params.
            mainLayout.addView(inflater.inflate(layoutResID, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            super.setContentView(mainLayout);
            initTitlebar();
        }

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Uses the two ThemeAttrIds values as the enter and exit animations for every launch
        // started through this method.
        overridePendingTransition(ThemeAttrIds.primaryAttr,ThemeAttrIds.secondaryAttr);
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

    }

    public void disableTitlebar() {
        this.showTitlebar = false;
    }

    /**
     * The message is updated even when the activity is finishing, but the dialog is shown only if
     * it is not.
     */
    protected void showLoadingDialog(String msg) {
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(BaseActivity.this);
        }
        loadingDialog.setMessageText(msg);
        // Showing a dialog on a finishing activity would attach it to a window that is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }
    /**
     * Does nothing if no dialog was ever created or if it is already hidden.
     */
    protected void dismissLoadingDialog() {
        if(loadingDialog == null){
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Requires titlebar to be non-null, so call it after setContentView with the titlebar enabled.
     */
    protected void initBackButton(){
        titlebar.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
