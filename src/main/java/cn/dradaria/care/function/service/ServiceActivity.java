/*
 * Hosts the customer service list: it shows a titled screen, reuses or adds the list fragment in
 * the content frame, and injects a presenter built around that fragment.
 */
package cn.dradaria.care.function.service;

import android.os.Bundle;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import unnamed.FragmentUtil;

public class ServiceActivity extends BaseActivity {

    ServicePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initTitlebar();

        // The fragment manager may already hold the fragment after recreation. It is looked up
        // first and added only when absent, so no second copy is stacked in the frame.
        ServiceFragment serviceFragment =
                (ServiceFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        if (serviceFragment == null) {
            serviceFragment = ServiceFragment.newInstance();
            unnamed.FragmentUtil.addFragment(getSupportFragmentManager(), serviceFragment, R.id.contentFrame);
        }
        // The fragment's onViewCreated calls start() on the presenter attached during this
        // injection, so the injection has to come before that view is created.
        DaggerServiceComponent.builder()
                .setAppModule(MyApplication.getAppComponent())
                .setServiceModule(new ServiceModule(serviceFragment))
                .build()
                .inject(this);
    }

    //初始化titlebar
    private void initTitlebar() {
        initBackButton();
        titlebar.setTitle(R.string.title_customer_service);
    }
}
