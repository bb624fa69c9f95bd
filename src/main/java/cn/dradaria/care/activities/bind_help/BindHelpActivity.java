/*
 * Static help screen that sets the status bar color, shows its view binding and title, and closes
 * when the title bar's left image is tapped; it loads no data.
 */
package cn.dradaria.care.activities.bind_help;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.base.mvp.BaseActivity;

import unnamed.ActivityBindHelpBinding;
import unnamed.StatusBarUtils;

public class BindHelpActivity extends BaseActivity {
    private ActivityBindHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setColor(this, getColor(2131099723));

        binding = ActivityBindHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        titlebar.setLeftImgClickListener(view -> onBackClicked(view));
    }

    /**
     * Only finishes; no result goes back to the caller.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public int getTitleRes() {
        return 2131820899;
    }
}
