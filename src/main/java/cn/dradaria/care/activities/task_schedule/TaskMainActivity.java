/*
 * Hosts the task screens as two pages, the task list and statistics, in a ViewPager linked to a
 * TabLayout. It owns the presenter that TaskListFragment reaches through the activity to load
 * tasks and to observe them. onCreate hides the base title bar, inflates the binding, makes the
 * status bar translucent and attaches the presenter. It then builds the fragments with their
 * titles and lets TabLayoutMediator inflate a custom view for each tab. A tab listener recolors
 * those views as selection changes, and the back and settings buttons finish the screen or open
 * TaskSettingActivity. Most view callbacks here are empty.
 */
package cn.dradaria.care.activities.task_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ToadayTaskStatistics;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.TaskMainBinding;

import unnamed.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


import unnamed.ActivityModule;

public class TaskMainActivity extends RxBaseActivity implements TaskMainView {
    TaskMainBinding binding;
    TaskPagerAdapter pagerAdapter;
    /**
     * Package-visible so TaskListFragment can call loadTasks and getTasksLiveData on it.
     */
    @Inject
    TaskMainPresenter presenter;
    private final String TAG = "TaskScheduleActivity";

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void initView() {
        TaskComponent.builder().application(MyApplication.getAppComponent()).activityModule(new ActivityModule()).build().inject(this);
    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.network_loading);
    }

    @Override
    public void dismissLoading() {
        hideProgressBar();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onListLoaded(List customTasks) {

    }

    @Override
    public void onStatisticsLoaded(ToadayTaskStatistics statisticsInfo) {

    }

    @Override
    public void onActionResponse(BaseResponse response) {

    }

    @Override
    public void onUpdateResponse(BaseResponse response) {

    }

    @Override
    public void onMapLoaded(Map message) {

    }


    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();
        binding = TaskMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 沉浸式处理
        StatusBarUtils.setTranslucent(this, null);
        // Attached before the pager is set up, because the list fragment uses this presenter from
        // its own lifecycle callbacks.
        presenter.attachView(this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // List order sets tab order, with position 0 the task list and position 1 the statistics
        // page, and the mediator reads titles from this list by position.
        List<BaseTaskFragment> fragments = new ArrayList<>();
        fragments.add(TaskListFragment.newInstance(getResources().getString(R.string.task_list)));
        fragments.add(TaskStatisticsFregment.newInstance(getResources().getString(R.string.task_statistics)));
        pagerAdapter = new TaskPagerAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // The third argument turns on autoRefresh, so tabs are rebuilt when the adapter's data
        // changes, and attach() is what actually links the tabs and the pager.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                Log.i(TAG, "onConfigureTab:" + position);


                // Each tab gets its own inflated view, and the listener below looks up its
                // tv_title again.
                View view = getLayoutInflater().inflate(R.layout.task_schedule_tab_item, null);
                TextView tv = view.findViewById(R.id.tv_title);
                tv.setText(fragments.get(position).getTitle());
                tab.setCustomView(view);
                // Position 0 starts highlighted as the page shown first, and later changes are
                // handled by the selection listener.
                if (position == 0) {
                    tv.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.accectColor));
                } else {
                    tv.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.colorNormalAlph));
                }
            }
        }).attach();
        // tab被选中等回调
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected:" + tab.getPosition());
                // getCustomView is non-null because the mediator gave every tab a custom view.
                View tabCustomView = tab.getCustomView();
                TextView tv = tabCustomView.findViewById(R.id.tv_title);
                tv.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.accectColor));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabUnselected:" + tab.getPosition());
                View tabCustomView = tab.getCustomView();
                TextView tv = tabCustomView.findViewById(R.id.tv_title);
                tv.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.colorNormalAlph));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabReselected:" + tab.getPosition());
            }
        });
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TaskMainActivity.this, TaskSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the attachView(this) in onCreate.
        presenter.attachView(null);
    }


}
