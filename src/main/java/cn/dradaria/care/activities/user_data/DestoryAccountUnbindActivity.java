/*
 * Account-deletion screen whose only action is an unbind button. The button opens
 * DeviceContactActivity and then finishes this screen. The title bar matches the other deletion
 * screens, and its left image closes the activity. initView does nothing, because the binding is
 * inflated in onCreate.
 */
package cn.dradaria.care.activities.user_data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.contact.DeviceContactActivity;

import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.DestoryAccountUnbindBinding;

public class DestoryAccountUnbindActivity extends RxBaseActivity {

    DestoryAccountUnbindBinding binding;

    @Override
    public void initView() {

    }

    /**
     * Sets the title text and colors; the left image finishes the activity.
     */
    @Override
    public void initData2() {
        titlebar.setTitleWithColor(getResources().getString(R.string.mine_destroy_account_title),
                getResources().getColor(R.color.c_text_title));
        titlebar.setTitleBackground(getResources().getColor(R.color.c_card_bg));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setColor(R.color.c_status_bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = DestoryAccountUnbindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built with setClass and carries no extras.
                Intent intent = new Intent();
                intent.setClass(DestoryAccountUnbindActivity.this, DeviceContactActivity.class);
                startActivity(intent);
                // Finishing keeps Back on the contact screen from returning here.
                finish();
            }
        });
    }
}
