/*
 * Lists either tasks or task templates for one type key taken from the launching intent. onCreate
 * reads the key and title, attaches the injected presenter, sets up a vertical RecyclerView and
 * builds both adapters, then attaches only one. The key "CUSTOM" shows tasks through loadTasks,
 * and any other key shows templates through loadTemplates. Results come back through onTasksLoaded
 * or onTemplatesLoaded, which replace the adapter's data. Tapping either kind of item opens
 * TaskTemplateEditActivity with the item under its own extra key.
 */
package cn.dradaria.care.activities.task_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.TaskInfo;
import cn.dradaria.care.bean.TaskListData;
import cn.dradaria.care.bean.TaskTemplateInfo;
import cn.dradaria.care.bean.TaskTemplateListData;
import cn.dradaria.care.customview.ItemSpacingDecoration;

import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.TaskListByTypeBinding;

import javax.inject.Inject;


import unnamed.ActivityModule;

public class TaskListByTypeActivity extends RxBaseActivity implements TaskListByTypeView {
    TaskListByTypeBinding binding;
    @Inject
    TaskListByTypePresenter presenter;
    TaskTemplateAdapter templateAdapter;
    TaskAdapter taskAdapter;
    private String title;
    private final String TAG = TaskListByTypeActivity.class.getSimpleName();
    /**
     * The default only holds when the intent is null, because getStringExtra returns null for a
     * missing extra and overwrites it.
     */
    private String taskType = "CUSTOM";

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
    public void onTasksLoaded(TaskListData taskListData) {
        // Data is cleared first, so a null result empties the list instead of leaving stale rows,
        // and notifyDataSetChanged then redraws every row.
        taskAdapter.setData(null);
        if (taskListData != null) {
            taskAdapter.setData(taskListData.getTasks());
        }
        taskAdapter.notifyDataSetChanged();


    }

    @Override
    public void onTemplatesLoaded(TaskTemplateListData taskTemplateListData) {
        templateAdapter.setData(null);
        if (taskTemplateListData != null) {
            templateAdapter.setData(taskTemplateListData.getTemplates());
        }
        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActionResponse(BaseResponse response) {

    }

    @Override
    public void onTemplatesLoadFailed(BaseResponse response) {

    }

    @Override
    public void initData() {
        // Uses the title read from INTENT_DATA2 in onCreate.
        titlebar.setTitle(title, getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // With no INTENT_DATA this becomes null, which fails the "CUSTOM" test below and so
            // loads templates with a null type.
            taskType = intent.getStringExtra("INTENT_DATA");
            title = intent.getStringExtra("INTENT_DATA2");
        }
        enableTitlebar();
        binding = TaskListByTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.attachView(this);
        // 管理RecyclerView滚动的类，有LinearLayoutMaager,GridLayoutManager等
        LinearLayoutManager manager = new LinearLayoutManager(TaskListByTypeActivity.this);
        // 默认滚动方向，是LinearLayoutManager.VERTICAL ，如果是横向就是LinearLayoutManager.HORIZONTAL
        manager.setOrientation(RecyclerView.VERTICAL);
        //为RecyclerView设置管理器
        binding.recyclerView.setLayoutManager(manager);
        //设置item尺寸
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(this, 4));
        // 初始化适配器
        templateAdapter = new TaskTemplateAdapter(this, null);
        // 给适配器设置Item的点击响应
        templateAdapter.setOnItemClickListener(new TaskTemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TaskTemplateInfo templateInfo) {
                // Logs the clicked template as JSON through Gson.
                Log.i(TAG, "TaskTemplate onItemClick data:" + new Gson().toJson(templateInfo));
                Intent intent = new Intent(TaskListByTypeActivity.this, TaskTemplateEditActivity.class);
                // Passing an object through putExtra requires TaskTemplateInfo to be Parcelable or
                // Serializable, and templates use a different key from tasks.
                intent.putExtra("INTENT_TASK_TEMPLATE_DATA", templateInfo);
                startActivity(intent);
            }
        });

        taskAdapter = new TaskAdapter(this, null);
        // 给适配器设置Item的点击响应
        taskAdapter.setOnItemClickListener(new TaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TaskInfo taskInfo) {
                Log.i(TAG, "Task onItemClick data:" + new Gson().toJson(taskInfo));
                Intent intent = new Intent(TaskListByTypeActivity.this, TaskTemplateEditActivity.class);
                // Tasks travel under INTENT_TASK_DATA, the same key TaskListFragment uses.
                intent.putExtra("INTENT_TASK_DATA", taskInfo);
                startActivity(intent);
            }
        });

        // The constant comes first, so a null taskType gives false instead of throwing, and only
        // the matching adapter is attached and loaded.
        if ("CUSTOM".equals(taskType)) {
            binding.recyclerView.setAdapter(taskAdapter);
            presenter.loadTasks(taskType);
        } else {
            binding.recyclerView.setAdapter(templateAdapter);
            presenter.loadTemplates(taskType);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the attachView(this) in onCreate.
        presenter.attachView(null);
    }


}
