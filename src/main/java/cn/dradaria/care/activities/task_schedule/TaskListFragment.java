/*
 * First tab of TaskMainActivity, showing the user's tasks. It loads nothing itself and relies on
 * the host's presenter: onViewCreated observes the presenter's tasks LiveData, and onResume calls
 * loadTasks(null) on it, so each return to the tab fetches again and the observer redraws. The
 * host must therefore be a TaskMainActivity. Tapping a task opens TaskTemplateEditActivity with
 * it, and the add button opens CreateTaskActivity.
 */
package cn.dradaria.care.activities.task_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.TaskInfo;
import cn.dradaria.care.bean.TaskListData;
import cn.dradaria.care.customview.ItemSpacingDecoration;

import com.google.gson.Gson;

import unnamed.TaskListBinding;

public class TaskListFragment extends BaseTaskFragment {
    private TaskListAdapter adapter;
    TaskListBinding binding;
    private final String TAG = TaskListFragment.class.getSimpleName();


    /**
     * The title goes straight into the inherited field that getTitle returns, which
     * TaskMainActivity reads for the tab label.
     */
    public static TaskListFragment newInstance(String title) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container, so the root gets no layout params from a parent at this
        // point.
        binding = TaskListBinding.inflate(inflater);
        // 管理RecyclerView滚动的类，有LinearLayoutMaager,GridLayoutManager等
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // 默认滚动方向，是LinearLayoutManager.VERTICAL ，如果是横向就是LinearLayoutManager.HORIZONTAL
        manager.setOrientation(RecyclerView.VERTICAL);
        //为RecyclerView设置管理器
        binding.recyclerView.setLayoutManager(manager);
        //设置item尺寸
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(getContext(), 4));
        // 初始化适配器
        adapter = new TaskListAdapter(getContext(), null);
        // 给适配器设置Item的点击响应
        adapter.setOnItemClickListener(new TaskListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TaskInfo data) {
                Log.i(TAG, "onItemClick data:" + new Gson().toJson(data));
                Intent intent = new Intent(getActivity(), TaskTemplateEditActivity.class);
                // The task is passed under INTENT_TASK_DATA, the same key TaskListByTypeActivity
                // uses for tasks.
                intent.putExtra("INTENT_TASK_DATA", data);
                startActivity(intent);
            }
        });
        // Adapter starts with null data and is filled by the LiveData observer in onViewCreated.
        binding.recyclerView.setAdapter(adapter);
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CreateTaskActivity.class);
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // 界面恢复时重新加载任务列表
        TaskMainActivity taskMainActivity = (TaskMainActivity) getActivity();
        // getActivity is cast without a check, so any host other than TaskMainActivity throws
        // ClassCastException here, and null is passed as the load argument.
        taskMainActivity.presenter.loadTasks(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TaskMainActivity taskMainActivity = (TaskMainActivity) getActivity();
        // 订阅LiveData-tasks数据变更
        taskMainActivity.presenter.getTasksLiveData().observe(getViewLifecycleOwner(), new Observer<TaskListData>() {
            @Override
            public void onChanged(TaskListData taskListData) {
                showTasks(taskListData);
            }

            public void showTasks(TaskListData taskListData) {
                // 若任务不为空，则更新显示列表
                adapter.setData(null);
                if (taskListData != null) {
                    adapter.setData(taskListData.getTasks());
                }
                adapter.notifyDataSetChanged();
                // The empty view shows when the data is null, its task list is null or the list
                // has no items, and the list shows otherwise.
                if (taskListData != null && taskListData.getTasks() != null && taskListData.getTasks().size() != 0) {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }


            }
        });
    }


}
