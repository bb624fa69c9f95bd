/*
 * Base screen for the app. onCreate logs the class, pushes the activity onto ActivityStack, locks
 * portrait and colours the status bar; onDestroy drops pending handler work and pops the activity
 * again. setContentView wraps the given layout under a TitlebarView in a vertical LinearLayout
 * unless hideTitlebar ran first, and initTitlebar then fills in the title. A lazily built
 * ProgressBar overlay backs the show and hide loading methods, and the BaseView2 navigation and
 * toast methods delegate to platform calls and ToastUtils.
 */
package cn.dradaria.care.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.reflect.Method;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import unnamed.ActivityStack;
import unnamed.BaseView2;
import unnamed.LifecycleSubject;
import unnamed.ResultHandler;
import unnamed.StatusBarUtils;
import unnamed.ThemeAttrIds;
import unnamed.ToastUtils;

public abstract class BaseActivity extends RxAppCompatActivity implements BaseView2, LifecycleSubject<ActivityEvent> {
    /**
     * Set to this in onCreate, so it is null before onCreate runs.
     */
    protected Context context;
    /**
     * Used by the onCreate log line; a subclass must change it before super.onCreate for the new
     * tag to appear there.
     */
    protected String TAG = "BaseActivity";
    /**
     * Null until the first show call builds it through createLoadingBar; the hide calls check for
     * null, so they do nothing before then.
     */
    protected ProgressBar loadingBar;
    /**
     * Created by setContentView only while titlebarVisible is true; otherwise it stays null.
     */
    protected TitlebarView titlebar;
    /**
     * Read by both setContentView overloads and initTitlebar, so hideTitlebar must run before
     * setContentView to have any effect.
     */
    private boolean titlebarVisible = true;
    /**
     * Bound to the looper of the thread that constructs the activity; onDestroy clears everything
     * posted to it.
     */
    private final Handler handler = new Handler();

    /**
     * String resource for the title text; 0 gives an empty title instead of a resource lookup.
     */
    public abstract int getTitleRes();

    /**
     * With the title bar on, sets the title text and its colour, the bar colour, and a left-image
     * click that goes back through onBackPressed.
     */
    private void initTitlebar(){
        if(titlebarVisible){
            titlebar.showLeftTextAndImage(getTitleRes()==0?"":this.getString(getTitleRes()),getColor(R.color.titleTextColor));
            titlebar.setColor(R.color.primaryColor);
            titlebar.setLeftImgClickListener(BaseActivity.this::onLeftImageClicked);
        }
    }

    /**
     * Looks up the internal Window styleable array by reflection and asks
     * ActivityInfo.isTranslucentOrFloating about this theme; any failure is printed and reported
     * as false, which leads to the orientation being locked.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            // The method is static, so invoke takes null as its receiver.
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.infoWithTag(TAG, "Activity: " + this.getClass().getSimpleName());
        // Paired with ActivityStack.pop in onDestroy.
        ActivityStack.push(this);
        context = this;
        // On API 26 a translucent or floating window keeps its orientation unlocked
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating()) {
            // For example, an opaque screen on API 26 and any screen on another API level are both
            // locked to portrait.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.primaryColor));
    }

    /**
     * Inflates layoutId with no parent, so root layout parameters in the XML are dropped, and
     * places the result below a new TitlebarView. The wrapping LinearLayout then replaces what the
     * first super call set.
     */
    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        if(titlebarVisible){
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
           LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
           ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
           titlebar = new TitlebarView(this);
            linearLayout.addView(titlebar,layoutParams);
            // The title bar takes its wrap-content height and the screen layout fills the rest of
            // the column.
            linearLayout.addView( layoutInflater.inflate(layoutId, null),new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            super.setContentView(linearLayout);
        }
        // Runs even when the title bar is hidden; initTitlebar checks the flag itself.
        initTitlebar();
    }

    /**
     * Same wrapping as the resource overload, but the caller's view is added as it is, and with
     * the title bar hidden the view is set directly.
     */
    @Override
    public void setContentView(View view) {
        if(titlebarVisible){
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titlebar = new TitlebarView(this);
            linearLayout.addView(titlebar,layoutParams);
            linearLayout.addView(view,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            super.setContentView(linearLayout);
        }else{
            super.setContentView(view);
        }
        initTitlebar();
    }

    /**
     * Affects only later setContentView calls; a title bar that is already attached stays in
     * place.
     */
    public void hideTitlebar(){
        titlebarVisible=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a finish posted by
        // finishDelayed never runs after destruction.
        handler.removeCallbacksAndMessages(null);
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives only touches that no view consumed; a down press first hides the soft keyboard of
     * the focused view, then normal handling continues.
     */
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

    /**
     * Finishes the screen 500 ms later through handler.
     */
    protected void finishDelayed() {
        handler.postDelayed(this::finishActivity, 500);
    }

    private void finishActivity(){
        finish();
    }
    private void onLeftImageClicked(View view){
        onBackPressed();
    }

    /**
     * Attached to the title bar's left button by setLeftButtonListener.
     */
    private void onLeftButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Wraps the spinner in a full-size, centred RelativeLayout added to the window's root view, so
     * the spinner sits over both the title bar and the content; the show methods call it only
     * while loadingBar is null.
     */
    void createLoadingBar() {
        loadingBar = new ProgressBar(this);
        loadingBar.setIndeterminateDrawable(getDrawable(R.drawable.progressdrawable));
        loadingBar.setIndeterminate(true);
        RelativeLayout.LayoutParams loader = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout layout = new RelativeLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.addView(loadingBar);

        // getRootView of the content frame is the window's top view, above the title bar wrapper.
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content).getRootView();
        rootView.addView(layout, loader);
    }

    protected void showLoading() {
        showLoadingBar();
    }

    /**
     * The spinner has no text; the message is not shown.
     */
    public void showLoading(int messageRes) {
        showLoadingBar();
    }

    /**
     * Like showLoading(int), the message resource is ignored and only the spinner appears.
     */
    protected void showLoadingText(int messageRes) {
        showLoadingBar();
    }

    /**
     * The message resource is ignored here as well.
     */
    public void showProgressBar(int messageRes) {
        showLoadingBar();
    }

    /**
     * Shown and hidden here directly, so a screen's own showLoading or hideLoading may call the
     * helpers below without coming back to itself.
     */
    private void showLoadingBar() {
        if (loadingBar == null) {
            createLoadingBar();
        }
        loadingBar.setVisibility(View.VISIBLE);
    }

    private void hideLoadingBar() {
        if (loadingBar != null) {
            // Only the spinner is hidden; its full-size wrapper stays in the root view for the
            // next show call.
            loadingBar.setVisibility(View.INVISIBLE);
        }
    }

    public void dismissLoading() {
        hideLoadingBar();
    }

    public void hideProgressBar() {
        hideLoadingBar();
    }

    /**
     * The flag is ignored; the call goes through hideLoading(), so a subclass override of
     * hideLoading() runs too.
     */
    public void hideLoading(boolean ignored) {
        hideLoading();
    }

    public void startActivityByClass(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public void startActivityIntent(Intent intent) {
        startActivity(intent);
    }

    public void showMessage(String message) {
        // Uses ToastUtils.showLong, whereas showToast uses ToastUtils.show.
        ToastUtils.showLong(message);
    }

    public void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }

    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    /**
     * Screens that show a list reload it here; the base has nothing to load.
     */
    protected void loadData() {
    }

    /**
     * Leaves the screen without passing through onBackPressed, which screens override to call
     * this.
     */
    public void goBack() {
        finish();
    }

    /**
     * registerForActivityResult, handed back as a ResultHandler.
     */
    protected <I, O> ResultHandler<I> registerForResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // As with registerForActivityResult, this must run before the activity reaches STARTED,
        // for example in a field initialiser or onCreate.
        return ResultHandler.of(registerForActivityResult(contract, callback));
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every launch through this activity, including startActivityByClass, startActivityIntent
        // and startActivityWithExtra, applies the enter and exit animations from ThemeAttrIds
        // right after starting.
        overridePendingTransition(ThemeAttrIds.primaryAttr, ThemeAttrIds.secondaryAttr);
    }

    protected void setLeftButtonListener(){
        // Needs titlebar, so call it only after setContentView has run with the title bar shown.
        titlebar.setBtnLeftClickListener(BaseActivity.this::onLeftButtonClicked);
    }

    @Override
    public void startActivityWithExtra(String key, Parcelable extra, Class target) {
        Intent intent = new Intent(this, target);
        // The extra is stored under the caller's key; the target screen reads it back as a
        // Parcelable with the same key.
        intent.putExtra(key, extra);
        startActivity(intent);
    }

    @Override
    public void hideProgress(boolean progress) {
        // The flag is ignored; this hides the spinner just as hideLoading does.
        if (loadingBar != null){
            loadingBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingBar != null){
            loadingBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProgress(int visibility) {
        // The visibility argument is ignored; the spinner is always made visible, and is built on
        // first use.
        if (loadingBar == null) {
            createLoadingBar();
        }
        loadingBar.setVisibility(View.VISIBLE);
    }

}
