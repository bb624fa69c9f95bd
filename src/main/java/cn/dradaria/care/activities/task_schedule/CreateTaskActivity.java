/*
 * Menu for creating a task, with three choices. Two rows open TaskListByTypeActivity with a type
 * key (HABIT or SCHEDULE) and a localized title, and the third opens TaskTemplateEditActivity with
 * no extras. onCreate inflates the binding and routes the three rows' clicks to onClick, which
 * chooses by view id.
 */
package cn.dradaria.care.activities.task_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.schedule.CreateTaskView;

import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.CreateTaskBinding;

public class CreateTaskActivity extends RxBaseActivity implements CreateTaskView, View.OnClickListener {
    CreateTaskBinding binding;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Back arrow only finishes this screen.
        titlebar.setTitle(getResources().getString(R.string.create_task), getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_task_habit) {
            Intent intent = new Intent(CreateTaskActivity.this, TaskListByTypeActivity.class);
            // INTENT_DATA is the type key that TaskListByTypeActivity uses to choose what to load,
            // and INTENT_DATA2 becomes that screen's title.
            intent.putExtra("INTENT_DATA", "HABIT");
            intent.putExtra("INTENT_DATA2", getResources().getString(R.string.task_habit));
            startActivity(intent);
        } else if (id == R.id.cl_task_daily) {
            Intent intent = new Intent(CreateTaskActivity.this, TaskListByTypeActivity.class);
            intent.putExtra("INTENT_DATA", "SCHEDULE");
            intent.putExtra("INTENT_DATA2", getResources().getString(R.string.task_daily));
            startActivity(intent);
        } else if (id == R.id.cl_task_customize) {
            // Starts the editor with no task or template extra attached.
            Intent intent = new Intent(CreateTaskActivity.this, TaskTemplateEditActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = CreateTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.habitLayout.setOnClickListener(this);
        binding.dailyLayout.setOnClickListener(this);
        binding.customizeLayout.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
