/*
 * A settings screen with a switch image that turns a stored location-enabled flag on and off.
 * Other items open SetCommonLocationActivity or LocationWayActivity. The click handler is
 * registered on four bound views and dispatches on view id. locationEnabled mirrors the flag read
 * from DownloadPathStore in onCreate, and the switch icon is redrawn from it on each toggle.
 */
package com.dorrelix.location.function.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;

import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.DownloadPathStore;
import unnamed.LocationSettingBinding;

public class LocationSettingActivity extends RxBaseActivity implements View.OnClickListener {

    private LocationSettingBinding binding;
    /**
     * Local copy of the stored flag, so each click can invert it without reading the store again.
     */
    private boolean locationEnabled;

    @Override
    public void initData2() {
        // Styles the title bar. The left image closes the screen.
        titlebar.setTitle(getResources().getString(R.string.phone_offset_setting), getResources().getColor(R.color.c3));
        titlebar.setTitleBackground(getResources().getColor(R.color.main_color2));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setColor(R.color.titlebar_tint);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_locationwaylayout){
            Intent intent = new Intent(context, SetCommonLocationActivity.class);
            context.startActivity(intent);
        }else if (view.getId() == R.id.ll_locationSetLayout){

        }else if (view.getId() == R.id.ll_locationWayLayout){
            Intent intent = new Intent(context, LocationWayActivity.class);
            context.startActivity(intent);
        }else if (view.getId() == R.id.imgLocationOnOff){
            // The inverted value is written to the store first, and then the field and icon are
            // updated to match it.
            DownloadPathStore.getInstance(getApplicationContext()).setLocationEnabled(!locationEnabled);
            locationEnabled = !locationEnabled;
            if (locationEnabled) {
                binding.imgLocationOnOff.setImageResource(R.drawable.ic_switch_on);
            } else {
                binding.imgLocationOnOff.setImageResource(R.drawable.ic_switch_off);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is enabled before the content view is set.
        super.enableTitlebar();
        binding = LocationSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.commonLocationItem.setOnClickListener(this);
        binding.locationSetItem.setOnClickListener(this);
        binding.locationWayItem.setOnClickListener(this);
        binding.imgLocationOnOff.setOnClickListener(this);

        // Loads the saved state so the switch icon matches it when the screen opens.
        locationEnabled = DownloadPathStore.getInstance(getApplicationContext()).isLocationEnabled();
        if (locationEnabled) {
            binding.imgLocationOnOff.setImageResource(R.drawable.ic_switch_on);
        } else {
            binding.imgLocationOnOff.setImageResource(R.drawable.ic_switch_off);
        }
    }
}
