/*
 * Shows a full-screen splash and, two seconds later, sends the user to the guide, the login screen
 * or the main screen. Injection in initView fills dataCache and presenter, and the delayed task
 * reads both. With a stored user, the task connects MQTT and hands off to the presenter. The
 * WelcomeView callbacks toLogin and toMain then start the next screen and finish this one.
 */
package cn.dradaria.care.activities.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.guide.GuideActivity;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ActivityStack;
import unnamed.MqttManager;
import unnamed.PreferenceHelper;
import unnamed.ScreenUtil;
import unnamed.StatusBarUtils;
import unnamed.UserManager;
import unnamed.WelcomePresenter;
import unnamed.WelcomeView;

public class WelcomeActivity extends RxBaseActivity implements WelcomeView {
    /**
     * Set by injection from the app component's userManager(); the delayed task uses it to tell a
     * logged-in user from none.
     */
    UserManager dataCache;
    WelcomePresenter presenter;
    /**
     * Also injected, from its own appComponent.userManager() call.
     */
    UserManager cache;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();
        setContentView(R.layout.activity_welcome);
        StatusBarUtils.initStatusBar(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setStatusBarStyle(Color.WHITE,Color.WHITE);
        ScreenUtil.init(this);
        // Kept in a field so onDestroy can cancel the pending task.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag defaults to false, so the guide opens only when firstUse has been
                // stored as true. It is cleared at once, so the guide shows a single time.
                if (PreferenceHelper.getBoolean("firstUse", false)) {
                    PreferenceHelper.putBoolean("firstUse", false);
                    navigateTo(GuideActivity.class);
                    finish();
                } else {
                    // A null user skips the presenter and opens the login screen by class name.
                    if (dataCache.getUser() == null) {
                        Intent intent = new Intent();
                        intent.setClassName(WelcomeActivity.this,
                                "cn.dradaria.care.login.LoginActivity");
                        startActivity(intent);
                        finish();
                    } else {
                        // The MQTT connection starts with the cached user data before the
                        // presenter checks the login.
                        MqttManager.getInstance().connect(dataCache);
                        presenter.checkLogin();
                    }

                }

            }
        }, 2000);
    }

    @Override
    public void initData2() {
    }

    @Override
    public void initView() {
        // Builds a fresh component and injects dataCache, cache and presenter. This must finish
        // before the 2000 ms task runs, since that task dereferences dataCache and presenter.
        WelcomeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .viewModule(new WelcomeViewModule(this, this))
                .build()
                .inject(this);
        Logs.debugWithTag("dataCache", dataCache ==null?"true":"false");
    }

    @Override
    public void setPresenter(WelcomePresenter presenter) {
        // The component also assigns presenter during injection; whichever assignment runs last
        // wins.
        this.presenter =presenter;
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        // With package name cn.dradaria.care this resolves to cn.dradaria.care.login.LoginActivity, the
        // class the timer opens by name.
        intent.setClassName(getPackageName(), getPackageName() + ".login.LoginActivity");
        startActivity(intent);
        finish();
    }

    @Override
    public void toMain() {
        navigateTo(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback, so the delayed routing never runs after
            // the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        finish();
        ActivityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the splash cannot be left before routing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
