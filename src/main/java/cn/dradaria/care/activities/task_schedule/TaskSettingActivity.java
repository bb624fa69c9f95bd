/*
 * Shows and edits one task reminder setting: whether it is on and at what time. The injected
 * presenter loads the reminder and calls showReminder, which fills the switch and time and only
 * then enables the save button that onCreate left disabled. Taps on the switch and the time row
 * edit the object returned by presenter.getReminderData in place. The save button hands that same
 * object to presenter.saveReminder, whose success callback shows a confirmation dialog. The
 * activity registers itself with the presenter in onCreate and clears it in onDestroy.
 */
package cn.dradaria.care.activities.task_schedule;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.TaskReminderVoData;

import com.dorrelix.location.function.security_guard.ReminderTimeDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.TaskSettingBinding;

import javax.inject.Inject;


import unnamed.ConfirmDialog;

import unnamed.ActivityModule;

public class TaskSettingActivity extends RxBaseActivity implements TaskSettingView,  View.OnClickListener {
    /**
     * Filled by the component built in initView; onCreate calls methods on it, so injection has to
     * have happened before onCreate reaches presenter.setView.
     */
    @Inject
    TaskSettingPresenter presenter;
    TaskSettingBinding binding;
    private final String tag = "TaskSettingActivity";

    @Override
    public void showReminder(TaskReminderVoData data){
        // A status of 1 shows the switch on; any other value, including the 2 set when switching
        // off, shows it off.
        if(data.getReminderStatus() == 1) {
            binding.taskReminderSwitch.setImageResource(R.mipmap.icon_switch_on);
        } else {
            binding.taskReminderSwitch.setImageResource(R.mipmap.icon_switch_off);
        }
        binding.tvReminderTime.setText(data.getReminderTime());
        // Save becomes usable only once reminder data has been shown, so a tap cannot send
        // anything before a reminder was loaded.
        binding.btnSave.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_enable_fill_bg));
        binding.btnSave.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appThemeColor));
        binding.btnSave.setEnabled(true);
    }

    @Override
    public void onUpdateFailed(BaseResponse response){

    }

    @Override
    public void onSaveFailed(BaseResponse response){

    }

    @Override
    public void initView() {
        // The only place the presenter is injected; if this has not run when onCreate calls
        // presenter.setView, that call fails with a NullPointerException.
        TaskComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule()).build().inject(this);
    }

    @Override
    public void showSaveSuccess(TaskReminderVoData data){
        ConfirmDialog dialog = new ConfirmDialog(TaskSettingActivity.this);
        dialog.setIcon(ContextCompat.getDrawable(TaskSettingActivity.this, R.drawable.checkbox_selected));
        dialog.setMessage(TaskSettingActivity.this.getResources().getString(R.string.save_success));

        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The switch and time are refreshed from the data passed to showSaveSuccess only
                // after the user confirms, not when the dialog first appears.
                if(data.getReminderStatus() == 1) {
                    binding.taskReminderSwitch.setImageResource(R.mipmap.icon_switch_on);
                } else {
                    binding.taskReminderSwitch.setImageResource(R.mipmap.icon_switch_off);
                }
                binding.tvReminderTime.setText(data.getReminderTime());
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }
    @Override
    public void initData() {
        titlebar.setTitle(this.getResources().getString(R.string.task_setting), this.getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(this.getResources().getColor(R.color.window_background));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TaskSettingActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.task_reminder_switch){
            // Edits are made on the object the presenter returns and are sent nowhere until save
            // is tapped; a null result makes the tap do nothing.
            final TaskReminderVoData data = presenter.getReminderData();
            if(data != null) {
                if (data.getReminderStatus() == 1) {
                    // 关闭提醒
                    data.setReminderStatus(2);
                    binding.taskReminderSwitch.setImageResource(R.mipmap.icon_switch_off);
                } else {
                    // 打开提醒
                    data.setReminderStatus(1);
                    binding.taskReminderSwitch.setImageResource(R.mipmap.icon_switch_on);
                }
            }
        } else if (id == R.id.cl_task_reminder_time){
            // 选取提醒时间
            final TaskReminderVoData data = presenter.getReminderData();
            if(data != null) {
                final ReminderTimeDialog timeDialog = new ReminderTimeDialog(TaskSettingActivity.this);
                timeDialog.setListener(new ReminderTimeDialog.TimeDialogListener() {
                    @Override public void onTimeSelected(Integer... args) {
                        timeDialog.dismiss();
                        // Hours and minutes are zero-padded, so 7 and 5 become "07:05"; the
                        // listener reads two values, so at least two must be passed.
                        String reminderTime = String.format("%02d:%02d", args[0], args[1]);
                        data.setReminderTime(reminderTime);
                        binding.tvReminderTime.setText(reminderTime);
                    }
                });
                timeDialog.show();
            }
        } else if (id == R.id.btn_save){
            final TaskReminderVoData data = presenter.getReminderData();
            if(data != null) {
                // Sends the object with whatever the switch and the time dialog changed since it
                // was loaded.
                presenter.saveReminder(data);
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = TaskSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.setView(this);

        // 监听提醒开关点击
        binding.taskReminderSwitch.setOnClickListener(this);
        // 监听时间点击
        binding.clTaskReminderTime.setOnClickListener(this);
        // 监听保存按钮
        binding.btnSave.setOnClickListener(this);

        // Save starts disabled and greyed out; showReminder swaps in the enabled look and turns it
        // on.
        binding.btnSave.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_disable_fill_bg));
        binding.btnSave.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.accectColor));
        binding.btnSave.setEnabled(false);

        // Loading starts after setView so the presenter has a view to deliver showReminder to.
        presenter.loadReminder();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Detaches the activity so the presenter no longer refers to this destroyed instance.
        presenter.setView(null);
    }

    @Override
    public void onError() {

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
    public void onComplete(){
}

}
