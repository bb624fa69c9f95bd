/*
 * Menu screen that opens one of four reminder editors: wake-up, school, meal or customized. Every
 * editor is started through the same result launcher. When any of them returns RESULT_OK, for
 * example MealReminderActivity after a successful save or delete, this menu finishes too. A
 * cancelled or backed-out editor leaves the menu open.
 */
package cn.dradaria.care.activities.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ScheduleBinding;
import unnamed.ActivityModule;

public class ScheduleActivity extends RxBaseActivity implements CreateTaskView, View.OnClickListener {

    ScheduleBinding binding;
    SchedulePresenter presenter;
    /**
     * Registered as a field initializer, so the launcher exists before the activity is created,
     * which the Activity Result API requires. Any non-OK result is ignored.
     */
    private final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        }
    });

    @Override
    public void initView() {
        // Builds the dependency component with the application instance and a new ActivityModule,
        // then calls attach with this activity.
        AppComponent.builder().application(MyApplication.getInstance())
                .activityModule(new ActivityModule())
                .build()
                .attach(this);
    }

    @Override
    public void initData() {
        titlebar.setTitle(getResources().getString(R.string.schedule_reminder), getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));

        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 左侧按钮点击事件
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Each row starts its own editor activity; ids not listed here do nothing.
        if (viewId == R.id.cl_wakeup) {
            Intent intent = new Intent(this, WakeUpReminderActivity.class);
            activityLauncher.launch(intent);
        } else if (viewId == R.id.cl_school) {
            Intent intent = new Intent(this, SchoolReminderActivity.class);
            activityLauncher.launch(intent);
        } else if (viewId == R.id.cl_meal) {
            Intent intent = new Intent(this, MealReminderActivity.class);
            activityLauncher.launch(intent);
        } else if (viewId == R.id.cl_customize) {
            Intent intent = new Intent(this, CustomizeReminderActivity.class);
            activityLauncher.launch(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使能标题栏
        enableTitlebar();


        binding = ScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Attached here and cleared again in onDestroy.
        presenter.attach(this);

        binding.clWakeup.setOnClickListener(this);
        binding.clSchool.setOnClickListener(this);
        binding.clMeal.setOnClickListener(this);
        binding.clCustomize.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.attach(null);
    }
}
