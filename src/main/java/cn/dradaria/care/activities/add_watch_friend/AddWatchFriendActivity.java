/*
 * Shows the screen titled for binding a remote device: onCreate colors the status bar with the
 * primary color, inflates the view binding and sets its root as content, and getTitleRes supplies
 * the title.
 */
package cn.dradaria.care.activities.add_watch_friend;

import android.os.Bundle;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;

import unnamed.AddWatchFriendBinding;
import unnamed.StatusBarUtils;

public class AddWatchFriendActivity extends BaseActivity {
    AddWatchFriendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, getColor(R.color.colorPrimary));

        binding = AddWatchFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public int getTitleRes() {
        return R.string.title_bind_remote_device;
    }
}
