/*
 * A screen that shows a bound scroll layout under a title bar whose left image closes it.
 */
package com.dorrelix.location.function.location;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;

import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ScrollInfoBinding;

public class LocationWayActivity extends RxBaseActivity {

    private ScrollInfoBinding binding;

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.location_way), getResources().getColor(R.color.c3));
        titlebar.setTitleBackground(getResources().getColor(R.color.main_color2));
        // The back image simply finishes this activity.
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.enableTitlebar();
        // The binding is kept in a field, but nothing after this point reads it.
        binding = ScrollInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
