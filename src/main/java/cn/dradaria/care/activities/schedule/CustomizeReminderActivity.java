/*
 * Edits one schedule reminder, either the ScheduleReminderInfo passed as the INTENT_DATA extra or
 * a new one built in onCreate, and saves or deletes it through the injected presenter. The
 * content, time and repeat rows each open an editor (a text dialog, a time dialog, or
 * PeriodActivity through an activity-result launcher). Each editor writes into the shared
 * reminderInfo and refreshes only its own label. Saving needs non-empty content and adds when the
 * reminder has no id, otherwise updates; delete is offered only for reminders with an id.
 * Confirming a save or delete success dialog returns RESULT_OK and finishes.
 */
package cn.dradaria.care.activities.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;


import cn.dradaria.care.R;
import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.dorrelix.location.function.security_guard.PeriodActivity;
import com.dorrelix.location.function.security_guard.ReminderTimeDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.AlertDialogBuilder;
import unnamed.ConfirmDialog;

import unnamed.ActivityCustomizeReminderBinding;

import unnamed.ActivityModule;

import javax.inject.Inject;

import unnamed.TimeParser;

import unnamed.DateTimeUtils;
import unnamed.ToastUtils;

import unnamed.DialogEditBinding;

public class CustomizeReminderActivity extends RxBaseActivity implements ReminderView, View.OnClickListener {

    ActivityCustomizeReminderBinding binding;


    /**
     * Registered in onCreate and used by the repeat row to open PeriodActivity; its callback
     * copies the returned period into reminderInfo.
     */
    private ActivityResultLauncher<Intent> periodLauncher;

    @Inject
    CustomizeReminderPresenter presenter;

    /**
     * The reminder under edit; every editor writes into it, and the save and delete buttons hand
     * it to the presenter. onCreate builds one if the intent carries none.
     */
    private ScheduleReminderInfo reminderInfo;

    private final String tag = "CustomizeReminderActivity";

    /**
     * Builds a one-line text dialog for the reminder content, capped at 50 characters, and stores
     * the trimmed text only when it is not blank.
     */
    private void showReminderContentDialog() {

        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.setOutsideCancelable(true).setMode(0, false);
        DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
        dialog.setContentLayout(binding.getRoot());
        // The same hint, with 50 filled in, is the tip under the field and the toast for both an
        // overlong and a blank entry.
        final String hintText = getString(R.string.length_too_long_abroad, 50);
        binding.tipText.setText(hintText);
        binding.editText.setHintTextColor(getColor((R.color.colorNormalAlph)));
        binding.editText.setBackground(getDrawable(R.drawable.item_selected_background));
        binding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                Log.d(tag, "afterTextChanged content：" + content);
                // Longer input is cut back: pasting 60 characters keeps the first 50 and puts the
                // cursor at the end. The setText call fires this watcher again, but at length 50
                // the check fails, so it does not loop.
                if (content != null && content.length() > 50) {
                    ToastUtils.showToast(hintText);
                    binding.editText.setText(content.substring(0, 50));
                    binding.editText.setSelection(50);
                }
            }
        });
        dialog.setTitleText(getString(R.string.reminder_content));
        dialog.setPositiveButton(R.string.sure, v -> {
            // A blank entry leaves the dialog open and the reminder unchanged.
            if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                ToastUtils.show(hintText);
                return;
            }
            // Only the label is refreshed here; nothing is sent to the presenter until the save
            // button.
            this.reminderInfo.setReminderContent(binding.editText.getText().toString().trim());
            updateContentText();
            dialog.dismiss();
        });
        dialog.setNegativeButton(R.string.cancel, v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> {

        });
        dialog.show();

    }

    private void updateContentText() {
        binding.tvReminderContent.setText(reminderInfo.getReminderContent());
    }

    private void updateRepeatText() {
        binding.tvReminderRepeat.setText(DateTimeUtils.formatPeriod(context, reminderInfo.getTimePeriod()));
    }

    private void updateTimeText() {
        binding.tvReminderTime.setText(reminderInfo.getFirstReminderTime());
    }

    /**
     * 删除按钮是否显示
     */
    private void updateDeleteVisibility() {
        // Buttons are hidden only when there is no reminder. A reminder without an id has not been
        // saved yet, so it offers save but not delete.
        if (reminderInfo != null) {
            binding.layoutButtons.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(reminderInfo.getId())) {
                binding.btnDelete.setVisibility(View.GONE);
            } else {
                binding.btnDelete.setVisibility(View.VISIBLE);
            }
        } else {
            binding.layoutButtons.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateFailed(BaseResponse response) {

    }

    @Override
    public void onSaveFailed(BaseResponse response) {

    }

    @Override
    public void onDeleteFailed(BaseResponse response) {

    }

    @Override
    public void onLoadCompleted() {

    }

    /**
     * When the dialog is confirmed, the reminder returned by the presenter replaces the local one,
     * so a newly added reminder carries its id. The labels are then refreshed and the screen
     * closes with RESULT_OK.
     */
    @Override
    public void onSaveSuccess(ScheduleReminderInfo info) {
        ConfirmDialog confirmDialog = new ConfirmDialog(CustomizeReminderActivity.this);
        confirmDialog.setIcon(ContextCompat.getDrawable(CustomizeReminderActivity.this, R.drawable.checkbox_selected));
        confirmDialog.setConfirmText(getResources().getString(R.string.save_success));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                reminderInfo = info;
                updateContentText();
                updateTimeText();
                updateRepeatText();
                updateDeleteVisibility();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show();
    }

    /**
     * Unlike a save, a delete keeps the local reminder; after confirmation the labels are redrawn
     * from it and the screen closes with RESULT_OK.
     */
    @Override
    public void onDeleteSuccess() {
        ConfirmDialog confirmDialog = new ConfirmDialog(CustomizeReminderActivity.this);
        confirmDialog.setIcon(ContextCompat.getDrawable(CustomizeReminderActivity.this, R.drawable.checkbox_selected));
        confirmDialog.setConfirmText(getResources().getString(R.string.delete_success));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                updateContentText();
                updateTimeText();
                updateRepeatText();
                updateDeleteVisibility();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void initView() {
        // Fills the presenter field; onCreate calls presenter.setView right after super.onCreate,
        // so injection must be done by then.
        DaggerReminderComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule()).build().inject(this);
    }

    @Override
    public void disableButtons() {
        binding.btnDelete.setEnabled(false);
        binding.btnSave.setEnabled(false);
    }

    @Override
    public void enableButtons() {
        binding.btnDelete.setEnabled(true);
        binding.btnSave.setEnabled(true);
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void initData() {
        titlebar.setTitleText(getResources().getString(R.string.customize_reminder), this.getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));
        // The back arrow closes the screen and discards any unsaved edits.
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_reminder_content) {
            showReminderContentDialog();
        } else if (id == R.id.cl_reminder_time) {
            ReminderTimeDialog dialog = new ReminderTimeDialog(this);
            // When the stored time yields no parsed array, the dialog keeps its own default hour
            // and minute.
            int[] time = TimeParser.parseTime(reminderInfo.getFirstReminderTime());
            if (time != null) {
                dialog.setHour(time[0]);
                dialog.setMinute(time[1]);
            }
            dialog.setOnTimeSetListener(new ReminderTimeDialog.TimeSetListener() {
                @Override
                public void onTimeSet(Integer... interest) {
                    dialog.dismiss();
                    // Hour and minute are zero-padded, e.g. 7 and 5 become "07:05", the same form
                    // as the 08:00 default.
                    String timeText = String.format("%02d:%02d", interest[0], interest[1]);
                    reminderInfo.setFirstReminderTime(timeText);
                    updateTimeText();
                }
            });
            dialog.show();
        } else if (id == R.id.cl_reminder_repeat) {
            String timePeriod = reminderInfo.getTimePeriod();
            Intent intent = new Intent(context, PeriodActivity.class);
            // Code 10004 is sent along; the launcher callback applies a result only if its intent
            // carries the same code.
            intent.putExtra("INTENT_REQUEST_CODE", 10004);
            intent.putExtra("INTENT_DATA", timePeriod);
            periodLauncher.launch(intent);
        } else if (id == R.id.btn_delete) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setTitleText(context.getResources().getString(R.string.delete_reminder));
            confirmDialog.setContentText(context.getResources().getString(R.string.delete_reminder_desc));
            confirmDialog.setConfirmText(context.getResources().getString(R.string.confirm));
            confirmDialog.setCancelText(context.getResources().getString(R.string.cancel));
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    // The presenter's reply comes back through onDeleteSuccess or onDeleteFailed.
                    presenter.deleteReminder(reminderInfo);
                }

                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        } else if (id == R.id.btn_save) {
            // Content is the only field checked here; a reminder without an id is added, and one
            // with an id is updated.
            if (!TextUtils.isEmpty(reminderInfo.getReminderContent())) {
                if (TextUtils.isEmpty(reminderInfo.getId())) {
                    presenter.addReminder(reminderInfo);
                } else {
                    //更新提醒
                    presenter.updateReminder(reminderInfo);
                }
            } else {
                ToastUtils.showToast(getResources().getString(R.string.input_reminder_content));
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = ActivityCustomizeReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is injected by now, so it can be given this view before any click can
        // reach it.
        presenter.setView(this);

        // With no INTENT_DATA extra, reminderInfo stays null and a new reminder is built below.
        if (getIntent() != null) {
            reminderInfo = (ScheduleReminderInfo) getIntent().getSerializableExtra("INTENT_DATA");
        }

        binding.clReminderContent.setOnClickListener(this);
        binding.clReminderTime.setOnClickListener(this);
        binding.clReminderRepeat.setOnClickListener(this);

        binding.btnSave.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);

        // Registered during onCreate, because the activity-result API needs registration before
        // the activity starts.
        periodLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent resultData = result.getData();
                    // The result is ignored unless it is OK, carries data and echoes code 10004.
                    if (resultData != null && resultData.getIntExtra("INTENT_REQUEST_CODE", 0) == 10004) {
                        String periodStr = resultData.getStringExtra("INTENT_DATA");
                        reminderInfo.setTimePeriod(periodStr);
                        updateRepeatText();
                    }
                }
            }
        });

        //新建提醒数据
        if (reminderInfo == null) {
            // A new reminder has no id, so save adds it and delete stays hidden; it starts with
            // type 4, time 08:00, period 1111100 and shown flag 1.
            reminderInfo = new ScheduleReminderInfo();
            reminderInfo.setType(4);
            reminderInfo.setFirstReminderTime("08:00");
            reminderInfo.setTimePeriod("1111100");
            reminderInfo.setIsShow(1);
        }
        // These run after reminderInfo is set, so the labels show either the passed reminder or
        // the defaults.
        updateContentText();
        updateTimeText();
        updateRepeatText();
        updateDeleteVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view reference handed to the presenter in onCreate.
        presenter.setView(null);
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
}
