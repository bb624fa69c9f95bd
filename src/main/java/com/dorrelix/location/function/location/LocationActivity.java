/*
 * Shows a fixed layout and titles the screen with the current user's name, taken from the
 * application component's user manager.
 */
package com.dorrelix.location.function.location;

import android.os.Bundle;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import unnamed.UserManager;

public class LocationActivity extends BaseActivity {

    UserManager location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_demo_layout);
        // Must be set before initTitlebar runs, because the title reads the user's name from it.
        location = MyApplication.getAppComponent().userManager();

        initTitlebar();
    }

    private void initTitlebar() {
        initBackButton();

        titlebar.setTitle(location.getUser().getName());
        titlebar.setTitleColor(R.color.white);
    }
}
