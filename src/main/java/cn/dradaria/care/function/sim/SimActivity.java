/*
 * Hosts the SIM management screen. It sets the title, reuses or adds the SimFragment in the
 * content frame, then builds the component with that fragment as the view and injects the
 * presenter.
 */
package cn.dradaria.care.function.sim;

import android.os.Bundle;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import unnamed.FragmentUtil;

public class SimActivity extends BaseActivity {
    SimPresenter presenter;
    private void initTitlebar() {
        initBackButton();
        titlebar.setTitle(R.string.sim_management);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devices_layout);
        initTitlebar();
        SimFragment simFragment =
                (SimFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After a recreation the fragment manager already holds the fragment, so no second copy is
        // added.
        if (simFragment == null) {
            simFragment = SimFragment.newInstance();
            FragmentUtil.addFragment(
                    getSupportFragmentManager(), simFragment, R.id.contentFrame);
        }
        // This must run after the fragment exists, because injection calls setPresenter on it
        // through the module.
        DaggerSimComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .simModule(new SimModule(simFragment))
                .build()
                .inject(this);

    }
}
