/*
 * Reads a bind_imei extra at creation. Its next button passes the same IMEI on to
 * EditChildrenInfoActivity and closes this screen, so back from that screen does not return here.
 */
package cn.dradaria.care.activities.bind_result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.activities.edit_children_info.EditChildrenInfoActivity;
import cn.dradaria.care.base.mvp.BaseActivity;

import unnamed.ActivityBindSuccessBinding;
import unnamed.StatusBarUtils;

public class BindSuccessActivity extends BaseActivity {
    private String bindImei;

    private ActivityBindSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the launching intent lacks the extra, and then forwarded as null.
        bindImei = getIntent().getStringExtra("bind_imei");

        binding = ActivityBindSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setColor(this, getColor(2131099723));

        // Switches the status bar icons to their dark variant. Because this sets the whole
        // visibility value, any other system UI flags on the decor view are replaced.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding.nextButton.setOnClickListener(view -> openEditChildrenInfo(view));
    }

    private void openEditChildrenInfo(View view) {
        Intent intent = new Intent();
        intent.putExtra("bind_imei", bindImei);
        intent.setClass(this, EditChildrenInfoActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getTitleRes() {
        return 2131820900;
    }
}
